// Stand-in for the mobile ads SDK, which cannot be had here: makes the SDK's loader clients.
package adinternal;

public final class ClientFactory {
}

// Stand-in for the mobile ads SDK, which cannot be had here: the state of the started SDK.
package initialization;

public final class InitStatus {
}

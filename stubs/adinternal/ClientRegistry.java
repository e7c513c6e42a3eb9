// Stand-in for the mobile ads SDK, which cannot be had here: holds the client factory.
package adinternal;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();
}

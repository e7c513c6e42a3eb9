// Stand-in for the mobile ads SDK, which cannot be had here: holds the broker of app open ad managers.
package app.util;

public final class AdClients {
    public static final AdClients INSTANCE = new AdClients();
    public final AdManagerBroker managerBroker = new AdManagerBroker();
}

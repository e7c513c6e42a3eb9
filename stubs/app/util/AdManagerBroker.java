// Stand-in for the mobile ads SDK, which cannot be had here: hands out app open ad managers.
package app.util;

public final class AdManagerBroker {
}

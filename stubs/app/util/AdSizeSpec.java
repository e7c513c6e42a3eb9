// Stand-in for the mobile ads SDK, which cannot be had here: the size of an ad.
package app.util;

public final class AdSizeSpec {
    private AdSizeSpec() {
    }

    public static AdSizeSpec forAppOpen() {
        return new AdSizeSpec();
    }
}

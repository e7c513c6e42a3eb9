// Stand-in for the mobile ads SDK, which cannot be had here: app open ad options.
package app.util;

public final class AdOptions {
    public final int orientation;

    public AdOptions(int orientation) {
        this.orientation = orientation;
    }
}

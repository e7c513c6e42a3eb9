// Stand-in for the mobile ads SDK, which cannot be had here: carries an ad listener to the loader.
package adinternal;

import adsdk.AdEventListener;

public final class AdListenerWrapper {
    public final AdEventListener listener;

    public AdListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }
}

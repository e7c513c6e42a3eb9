// Stand-in for the mobile ads SDK, which cannot be had here: carries a native ad listener to the loader.
package adinternal;

import nativead.NativeAdItem;

public final class NativeAdListenerWrapper {
    public final NativeAdItem.LoadedListener listener;

    public NativeAdListenerWrapper(NativeAdItem.LoadedListener listener) {
        this.listener = listener;
    }
}

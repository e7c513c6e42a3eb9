// Stand-in for the mobile ads SDK, which cannot be had here: a native ad, shown by its headline.
package nativead;

import nativeads.Ad;

public class NativeAdItem extends Ad {
    public final String headline;

    public NativeAdItem(String headline) {
        this.headline = headline;
    }

    @Override
    public void destroy() {
        // The stand-in's ad holds nothing to release.
    }

    public interface LoadedListener {
        void onNativeAdLoaded(NativeAdItem ad);
    }
}

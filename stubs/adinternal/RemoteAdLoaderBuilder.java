// Stand-in for the mobile ads SDK, which cannot be had here: builds a native ad loader whose loads succeed,
// answered on the main looper: the native listener gets the ad, then the ad listener hears it.
package adinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import nativead.NativeAdItem;

public final class RemoteAdLoaderBuilder {
    private final String adUnitId;
    private NativeAdListenerWrapper nativeListener;
    private AdListenerWrapper adListener;

    public RemoteAdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public interface Loader {
        void loadAd(RequestData request) throws RemoteException;
    }

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public Loader build() throws RemoteException {
        NativeAdListenerWrapper nativeListener = this.nativeListener;
        AdListenerWrapper adListener = this.adListener;
        return request -> new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeListener != null) {
                nativeListener.listener.onNativeAdLoaded(new NativeAdItem("Ad of " + adUnitId));
            }
            if (adListener != null) {
                adListener.listener.onLoaded();
            }
        });
    }
}

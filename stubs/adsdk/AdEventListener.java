// Stand-in for the mobile ads SDK, which cannot be had here: hears whether an ad loaded.
package adsdk;

public abstract class AdEventListener {
    public void onLoaded() {
    }

    public void onLoadFailed(LoadFailure failure) {
    }
}

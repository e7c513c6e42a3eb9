// Stand-in for the mobile ads SDK, which cannot be had here: hears whether a full screen ad loaded.
package fullscreen;

import adsdk.LoadFailure;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadFailure failure) {
    }
}

// Stand-in for the mobile ads SDK, which cannot be had here: an app open ad. Show reports shown and then
// dismissed on the main looper, as the stand-in's ad closes at once.
package openad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adsdk.FullScreenCallback;
import adsdk.LoadErrorInfo;

public final class OpenAd {
    private FullScreenCallback callback;

    public abstract static class LoadCallback {
        public void onLoaded(Object ad) {
        }

        public void onFailedToLoad(LoadErrorInfo error) {
        }
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenCallback callback = this.callback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onShown();
                callback.onDismissed();
            });
        }
    }
}

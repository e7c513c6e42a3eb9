// Stand-in for the mobile ads SDK, which cannot be had here: an interstitial ad. Every load succeeds, answered on the
// main looper; show reports shown and then dismissed, as the stand-in's ad closes at once.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdRequestInfo;
import adsdk.FullScreenCallback;

public final class Interstitial {
    private FullScreenCallback callback;

    public static void load(Context context, String adUnitId, AdRequestInfo request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new Interstitial()));
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenCallback callback = this.callback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            });
        }
    }
}

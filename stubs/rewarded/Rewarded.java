// Stand-in for the mobile ads SDK, which cannot be had here: a rewarded ad. Show reports shown, the earned
// reward and then dismissed, on the main looper, as the stand-in's ad closes at once.
package rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adsdk.FullScreenCallback;

public final class Rewarded {
    private FullScreenCallback callback;

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenCallback callback = this.callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            listener.onUserEarnedReward();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

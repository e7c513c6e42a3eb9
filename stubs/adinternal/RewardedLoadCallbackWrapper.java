// Stand-in for the mobile ads SDK, which cannot be had here: hands a loaded rewarded ad to the app's callback.
package adinternal;

import fullscreen.LoadCallback;
import rewarded.Rewarded;

public final class RewardedLoadCallbackWrapper {
    private final LoadCallback callback;

    public RewardedLoadCallbackWrapper(LoadCallback callback, RewardedAdClient client) {
        this.callback = callback;
    }

    public void onLoaded(Rewarded ad) {
        callback.onLoaded(ad);
    }
}

// Stand-in for the mobile ads SDK, which cannot be had here: loads rewarded ads; every load succeeds,
// answered on the main looper.
package adinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import rewarded.Rewarded;

public final class RemoteRewardedAd {
    public void loadAd(RequestData request, RewardedLoadCallbackWrapper callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new Rewarded()));
    }
}

// Stand-in for the mobile ads SDK, which cannot be had here: the client of one rewarded ad unit.
package adinternal;

import android.content.Context;

public final class RewardedAdClient {
    public final Context context;
    public final RemoteRewardedAd remote = new RemoteRewardedAd();

    public RewardedAdClient(Context context, String adUnitId) {
        this.context = context;
    }
}

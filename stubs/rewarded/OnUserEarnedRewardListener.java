// Stand-in for the mobile ads SDK, which cannot be had here: hears that the user earned a rewarded ad's reward.
package rewarded;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}

/*
 * Dialog button handler that offers a rewarded ad before file creation. If an ad is ready, it
 * shows the ad with the activity's reward listener, which opens the file creator once the reward
 * is earned. If no ad is ready and the last load did not set the network-error flag, it opens the
 * file creator directly. After a network error it does nothing.
 */
package ads;

import android.content.DialogInterface;
import android.util.Log;

import com.dravidex.dream.DownloadFilesActivity;

import kotlin.jvm.internal.Intrinsics;

import rewarded.Rewarded;

public final class RewardedDialogClickListener implements DialogInterface.OnClickListener {
	public final DownloadFilesActivity activity;

	public RewardedDialogClickListener(DownloadFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Throws if the rewarded holder was never set, so the later null check on the holder never
		// triggers.
		if (AdManager.isRewardedReady()) {
			DownloadFilesHolder holder = activity.rewardListener;
			Intrinsics.checkNotNullParameter(holder, "onUserEarnedRewardListener");
			RewardedAdHolder rewardedHolder = AdManager.rewardedAd;
			if (rewardedHolder == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mRewardedAd");
				throw null;
			}
			Rewarded rewardedAd = rewardedHolder.rewardedAd;
			if (rewardedAd != null) {
				rewardedAd.show(activity, holder);
			} else {
				Log.d("ADS_REWARDED", "The rewarded ad wasn't ready yet.");
			}
		} else if (!AdManager.isRewardedNetworkError()) {
			activity.openFileCreator();
		}

	}
}

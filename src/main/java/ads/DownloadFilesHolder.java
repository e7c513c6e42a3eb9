/*
 * Reward listener passed when the rewarded ad is shown; once the user earns the reward, it opens
 * the download screen's file creator.
 */
package ads;

import com.dravidex.dream.DownloadFilesActivity;

import rewarded.OnUserEarnedRewardListener;

public final class DownloadFilesHolder implements OnUserEarnedRewardListener {
	public final DownloadFilesActivity activity;

	public DownloadFilesHolder(DownloadFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUserEarnedReward() {
		activity.openFileCreator();
	}
}

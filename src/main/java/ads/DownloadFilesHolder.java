package ads;

import com.dravidex.dream.DownloadFilesActivity;

/**
 * Passed to rewarded show as the reward listener.
 */
public final class DownloadFilesHolder {
	public final DownloadFilesActivity activity;

	public DownloadFilesHolder(DownloadFilesActivity activity) {
		this.activity = activity;
	}
}

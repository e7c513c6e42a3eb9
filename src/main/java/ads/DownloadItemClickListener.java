package ads;

import android.view.View;

import checks.NullChecks;

import com.dravidex.dream.DownloadFilesActivity;

/**
 * Forwards item clicks to the same handler as the other download listeners.
 */
public final class DownloadItemClickListener implements View.OnClickListener {
	public final DownloadFilesActivity activity;

	public DownloadItemClickListener(DownloadFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View it) {
		DownloadFilesActivity activity = this.activity;
		int defaultFlag = DownloadFilesActivity.DEFAULT_FLAG;
		NullChecks.checkParameter(activity, "this$0");
		// The view is checked non-null before forwarding.
		NullChecks.checkExpression(it, "it");
		activity.onButtonClick(it);
	}
}

package ads;

import android.view.View;

import checks.NullChecks;

import com.dravidex.dream.DownloadFilesActivity;

/**
 * Routes view clicks to the activity's common button handler.
 */
public final class DownloadViewClickListener implements View.OnClickListener {
	public final DownloadFilesActivity activity;

	public DownloadViewClickListener(DownloadFilesActivity activity) {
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

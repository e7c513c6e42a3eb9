/*
 * Click listener that routes clicks to the download activity's onButtonClick, passing the view so
 * the activity can tell which one was tapped.
 */
package ads;

import android.view.View;

import com.dravidex.dream.DownloadFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadItemClickListener implements View.OnClickListener {
	public final DownloadFilesActivity activity;

	public DownloadItemClickListener(DownloadFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View it) {
		// Throws before forwarding if the captured activity or the clicked view is null.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		activity.onButtonClick(it);
	}
}

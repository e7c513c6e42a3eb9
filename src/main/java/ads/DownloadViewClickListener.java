/*
 * Click listener that sends the clicked view to the download activity's onButtonClick, which
 * handles every click on that screen.
 */
package ads;

import android.view.View;

import com.dravidex.dream.DownloadFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadViewClickListener implements View.OnClickListener {
	public final DownloadFilesActivity activity;

	public DownloadViewClickListener(DownloadFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View it) {
		// Throws immediately if the captured activity or the clicked view is null.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		activity.onButtonClick(it);
	}
}

/*
 * Click listener that forwards each click, with its view, to the download activity's shared
 * onButtonClick handler.
 */
package ads;

import android.view.View;

import com.dravidex.dream.DownloadFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRowClickListener implements View.OnClickListener {
	public final DownloadFilesActivity activity;

	public DownloadRowClickListener(DownloadFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View it) {
		// The checks stop a null activity or view from reaching onButtonClick.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		activity.onButtonClick(it);
	}
}

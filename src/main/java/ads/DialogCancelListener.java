package ads;

import android.content.DialogInterface;

import com.dravidex.dream.DownloadFilesActivity;

/**
 * Stateless, so a single shared instance serves every dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
	public static final DialogCancelListener instance = new DialogCancelListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int defaultFlag = DownloadFilesActivity.DEFAULT_FLAG;
		// Cancelling fires the dialog's cancel listener as well as dismissing it.
		dialog.cancel();
	}
}

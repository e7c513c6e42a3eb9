/*
 * Shared, stateless dialog listener that cancels the dialog whichever button was clicked.
 */
package ads;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
	public static final DialogCancelListener instance = new DialogCancelListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

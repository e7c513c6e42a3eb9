/*
 * Click listener that forwards clicks to the main activity's onButtonClick, passing the clicked
 * view along.
 */
package ads;

import android.view.View;

import com.dravidex.dream.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View it) {
		// Checks that neither the captured activity nor the clicked view is null before
		// forwarding.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		activity.onButtonClick(it);
	}
}

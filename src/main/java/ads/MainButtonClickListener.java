/*
 * Click listener that passes each click and its view to the main activity's onButtonClick, which
 * handles every click on that screen.
 */
package ads;

import android.view.View;

import com.dravidex.dream.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainButtonClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public MainButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View it) {
		// Throws if the captured activity or the clicked view is null.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		activity.onButtonClick(it);
	}
}

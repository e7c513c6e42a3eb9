/*
 * Click listener that passes each click and its view to the WhatToDo activity's onButtonClick,
 * which handles every click on that screen.
 */
package ads;

import android.view.View;

import com.dravidex.dream.WhatToDoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WhatToDoButtonClickListener implements View.OnClickListener {
	public final WhatToDoActivity activity;

	public WhatToDoButtonClickListener(WhatToDoActivity activity) {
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

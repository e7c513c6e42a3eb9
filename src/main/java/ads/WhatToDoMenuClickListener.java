/*
 * Click listener that forwards clicks, with the clicked view, to the WhatToDo activity's shared
 * onButtonClick handler.
 */
package ads;

import android.view.View;

import com.dravidex.dream.WhatToDoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WhatToDoMenuClickListener implements View.OnClickListener {
	public final WhatToDoActivity activity;

	public WhatToDoMenuClickListener(WhatToDoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View it) {
		// Checks that neither the activity nor the view is null before forwarding.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		activity.onButtonClick(it);
	}
}

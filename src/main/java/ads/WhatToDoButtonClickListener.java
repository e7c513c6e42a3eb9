package ads;

import android.view.View;

import checks.NullChecks;

import com.dravidex.dream.WhatToDoActivity;

/**
 * Forwards button clicks to the activity's handler.
 */
public final class WhatToDoButtonClickListener implements View.OnClickListener {
	public final WhatToDoActivity activity;

	public WhatToDoButtonClickListener(WhatToDoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View it) {
		WhatToDoActivity activity = this.activity;
		int defaultFlag = WhatToDoActivity.DEFAULT_FLAG;
		NullChecks.checkParameter(activity, "this$0");
		// A null view fails here before reaching the activity.
		NullChecks.checkExpression(it, "it");
		activity.onButtonClick(it);
	}
}

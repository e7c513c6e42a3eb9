/*
 * Opens this app's store listing: first through a market: URI for an installed store app, then, if
 * no activity handles it, through the equivalent web URL.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravidex.dream.RateAppInPMActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
	public final RateAppInPMActivity activity;

	public RateAppClickListener(RateAppInPMActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// The app's package name is the listing id in both URIs.
		String packageName = activity.getPackageName();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName))));
		} catch (ActivityNotFoundException e) {
			// This second attempt is not wrapped, so if no activity handles it either,
			// ActivityNotFoundException propagates from onClick.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName))));
		}
	}
}

/*
 * Native ad event listener that controls visibility. NativeAdLoader starts with the fallback view
 * visible; a successful load shows the template and hides the fallback, and a failed load hides
 * both.
 */
package ads;

import android.util.Log;
import android.view.View;

import adsdk.AdEventListener;
import adsdk.LoadFailure;

import com.google.android.ads.nativetemplates.TemplateView;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdEventListener {
	public final TemplateView templateView;
	public final View fallbackView;

	public NativeAdListener(TemplateView templateView, View fallbackView) {
		super();
		this.templateView = templateView;
		this.fallbackView = fallbackView;
	}

	@Override
	public void onLoaded() {
		Log.d("ADS_NATIVE", "The native ad is loaded.");
		templateView.setVisibility(View.VISIBLE);
		// Hidden with INVISIBLE rather than GONE, so the fallback view still takes up its layout
		// space.
		fallbackView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoadFailed(LoadFailure adError) {
		Intrinsics.checkNotNullParameter(adError, "adError");
		Log.d("ADS_NATIVE", Intrinsics.stringPlus("The native ad is failed to load: ", adError.describe()));
		// Hiding the fallback as well leaves the ad area empty after a failure.
		templateView.setVisibility(View.INVISIBLE);
		fallbackView.setVisibility(View.INVISIBLE);
	}
}

/*
 * Native-ad loaded listener that binds each ad to the UI. It applies the loader's white-background
 * styles, places the ad in the template view, and then passes the ad to the caller's callback.
 */
package ads;

import com.google.android.ads.nativetemplates.TemplateView;

import kotlin.jvm.functions.Function1;

import nativead.NativeAdItem;

public final class NativeAdCallbackBinder implements NativeAdItem.LoadedListener {
	public final Function1 listener;
	public final TemplateView templateView;
	public final NativeAdLoader loader;

	public NativeAdCallbackBinder(Function1 listener, TemplateView templateView, NativeAdLoader loader) {
		this.listener = listener;
		this.templateView = templateView;
		this.loader = loader;
	}

	@Override
	public void onNativeAdLoaded(NativeAdItem ad) {
		templateView.setStyles(loader.styles);
		templateView.setNativeAd(ad);
		// The callback runs after the template already shows the ad; its return value is ignored.
		listener.invoke(ad);
	}
}

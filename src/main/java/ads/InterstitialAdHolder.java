/*
 * Holds the latest loaded interstitial and the two callbacks that keep it current. The load
 * callback stores a loaded ad and attaches the show callback, while a failed load clears the
 * stored ad. The show callback clears it as soon as the ad is displayed, so AdManager can show
 * each loaded ad at most once.
 */
package ads;

import android.util.Log;

import adsdk.FullScreenCallback;
import adsdk.LoadFailure;
import adsdk.ShowFailure;

import fullscreen.Interstitial;
import fullscreen.LoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdHolder {
	public Interstitial interstitialAd;
	public final LoadCallback loadCallback = new LoadCallback() {
		@Override
		public void onLoaded(Object loaded) {
			Interstitial ad = (Interstitial) loaded;
			Log.d("ADS_INTERSTITIAL", "Ad was loaded.");
			// Attached before the ad is stored so that displaying it always runs the clearing
			// callback below.
			ad.setCallback(showCallback);
			interstitialAd = ad;
		}

		@Override
		public void onLoadFailed(LoadFailure loadAdError) {
			Log.d("ADS_INTERSTITIAL", Intrinsics.stringPlus("Ad failed to load: ", loadAdError.message));
			interstitialAd = null;
		}
	};
	public final FullScreenCallback showCallback = new FullScreenCallback() {
		@Override
		public void onAdShowedFullScreenContent() {
			Log.d("ADS_INTERSTITIAL", "Ad showed fullscreen content.");
			// Cleared on display rather than on dismissal, so isInterstitialReady returns false
			// while the ad is on screen. A failed show leaves the ad stored, so it can be tried
			// again.
			interstitialAd = null;
		}

		@Override
		public void onAdDismissedFullScreenContent() {
			Log.d("ADS_INTERSTITIAL", "Ad was dismissed.");
		}

		@Override
		public void onAdFailedToShowFullScreenContent(ShowFailure adError) {
			Log.d("ADS_INTERSTITIAL", "Ad failed to show.");
		}
	};
}

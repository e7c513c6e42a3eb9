/*
 * Keeps the latest loaded rewarded ad and a network-error flag, both updated by the load callback
 * that AdManager.loadRewardedAd hands to the ad client. A successful load stores the ad, attaches
 * the show callback and clears the flag. A failed load clears the ad and sets the flag only for
 * error code 2. The show callback clears the ad once it is displayed, so each ad is shown at most
 * once.
 */
package ads;

import android.util.Log;

import adsdk.FullScreenCallback;
import adsdk.LoadFailure;
import adsdk.ShowFailure;

import fullscreen.LoadCallback;

import kotlin.jvm.internal.Intrinsics;

import rewarded.Rewarded;

public final class RewardedAdHolder {
	public Rewarded rewardedAd;
	/**
	 * Read through AdManager.isRewardedNetworkError; failures with any code other than 2 leave it
	 * unchanged.
	 */
	public boolean networkError;

	public final LoadCallback loadCallback = new LoadCallback() {
		@Override
		public void onLoaded(Object loaded) {
			Rewarded rewardedAd = (Rewarded) loaded;
			Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
			Log.d("ADS_REWARDED", "Ad was loaded.");
			// Attached before storing, so displaying the ad always runs the callback that clears
			// the field.
			rewardedAd.setCallback(showCallback);
			RewardedAdHolder.this.rewardedAd = rewardedAd;
			RewardedAdHolder.this.networkError = false;
		}

		@Override
		public void onLoadFailed(LoadFailure loadAdError) {
			Log.d("ADS_REWARDED", loadAdError.message);
			RewardedAdHolder.this.rewardedAd = null;
			// Code 2 is the only failure that sets the flag; code 0 below only adds a log line.
			if (loadAdError.code == 2) {
				Log.d("ADS_REWARDED", "onAdFailedToLoad: Network error");
				RewardedAdHolder.this.networkError = true;
			}

			if (loadAdError.code == 0) {
				Log.d("ADS_REWARDED", "onAdFailedToLoad: Internal error");
			}

			Log.d("ADS_REWARDED", new StringBuilder("onAdFailedToLoad: code = ").append(loadAdError.code).append(": ").append(loadAdError.describe()).toString());
		}
	};

	public final FullScreenCallback showCallback = new FullScreenCallback() {
		@Override
		public void onAdShowedFullScreenContent() {
			Log.d("ADS_REWARDED", "Ad showed fullscreen content.");
			// Cleared on display, not on dismissal; a failed show leaves the ad stored for another
			// attempt.
			RewardedAdHolder.this.rewardedAd = null;
		}

		@Override
		public void onAdDismissedFullScreenContent() {
			Log.d("ADS_REWARDED", "Ad was dismissed.");
		}

		@Override
		public void onAdFailedToShowFullScreenContent(ShowFailure adError) {
			Log.d("ADS_REWARDED", "Ad failed to show.");
		}
	};
}

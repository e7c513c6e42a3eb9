/*
 * Static entry point for ads that shares one ad request, built once in the static initializer,
 * across native, interstitial and rewarded loads. Interstitial and rewarded state lives in holder
 * objects that are assigned outside this class; every accessor throws an uninitialized-property
 * exception while its holder is still null, so both holders must be set before any call. Loads are
 * asynchronous: a holder's load callback stores the ad, the ready checks only report whether it is
 * stored, and the holder's show callback clears it once the ad is displayed.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import adinternal.RemoteRewardedAd;
import adinternal.RequestConverter;
import adinternal.RequestData;
import adinternal.RewardedAdClient;
import adinternal.RewardedLoadCallbackWrapper;

import adsdk.AdRequestInfo;

import com.google.android.ads.nativetemplates.TemplateView;

import fullscreen.Interstitial;
import fullscreen.LoadCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.AdLog;

import validation.Checks;

import java.util.Objects;

public final class AdManager {
	/**
	 * Created once in the static block and reused unchanged by every native, interstitial and
	 * rewarded load.
	 */
	public static final AdRequestInfo adRequest;
	/**
	 * Must be assigned before any interstitial method runs; while null, each of them throws
	 * instead of loading or showing.
	 */
	public static InterstitialAdHolder interstitialAd;
	public static RewardedAdHolder rewardedAd;

	/**
	 * Builds a new loader on every call, which also resets the template to hidden and the fallback
	 * to visible; the loaded ad reaches forNativeAdCallback through NativeAdCallbackBinder.
	 */
	public static final void loadNativeAd(Context context, Function1 forNativeAdCallback, TemplateView templateView, View fallbackView) {
		Intrinsics.checkNotNullParameter(forNativeAdCallback, "forNativeAdCallback");
		NativeAdLoader loader = new NativeAdLoader(context, forNativeAdCallback, templateView, fallbackView);
		AdRequestInfo request = AdManager.adRequest;
		Intrinsics.checkNotNullExpressionValue(request, "adRequest");
		loader.adLoader.load(request);
	}

	/**
	 * True only after a successful load and until the ad is shown or a later load fails, since the
	 * holder's callbacks clear the field then.
	 */
	public static final boolean isInterstitialReady() {
		InterstitialAdHolder holder = AdManager.interstitialAd;
		if (holder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
			throw null;
		}
		return holder.interstitialAd != null;
	}

	public static final boolean isRewardedReady() {
		RewardedAdHolder holder = AdManager.rewardedAd;
		if (holder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mRewardedAd");
			throw null;
		}
		return holder.rewardedAd != null;
	}

	/**
	 * Set by the holder only when a load fails with code 2, and cleared by the next successful
	 * load.
	 */
	public static final boolean isRewardedNetworkError() {
		RewardedAdHolder holder = AdManager.rewardedAd;
		if (holder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mRewardedAd");
			throw null;
		}
		return holder.networkError;
	}

	public static final void loadInterstitialAd(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		InterstitialAdHolder holder = AdManager.interstitialAd;
		if (holder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
			throw null;
		}
		AdRequestInfo request = AdManager.adRequest;
		Intrinsics.checkNotNullExpressionValue(request, "adRequest");
		Objects.requireNonNull(holder);
		// Loading is asynchronous: the load callback stores the ad and attaches the show callback.
		Interstitial.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, holder.loadCallback);
	}

	/**
	 * Calls the remote rewarded loader directly; if it has no remote, nothing is requested and no
	 * callback fires. A RemoteException is only logged, so readiness then keeps its previous
	 * value.
	 */
	public static final void loadRewardedAd(Context context) {
		RewardedAdHolder holder = AdManager.rewardedAd;
		if (holder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mRewardedAd");
			throw null;
		}
		AdRequestInfo request = AdManager.adRequest;
		Intrinsics.checkNotNullExpressionValue(request, "adRequest");
		LoadCallback loadCallback = holder.loadCallback;
		Checks.checkNotNull(loadCallback, "LoadCallback cannot be null.");
		RewardedAdClient ad = new RewardedAdClient(context, "YOUR_REWARDED_AD_UNIT_ID");
		RequestData requestData = request.requestData;
		try {
			RemoteRewardedAd remoteAd = ad.remote;
			if (remoteAd != null) {
				remoteAd.loadAd(RequestConverter.INSTANCE.convert(ad.context, requestData), new RewardedLoadCallbackWrapper(loadCallback, ad));
			}
		} catch (RemoteException e) {
			AdLog.logCallFailure("#007 Could not call remote method.", e);
		}
	}

	/**
	 * When no ad is stored, this only logs, so the caller gets no signal that nothing was shown.
	 */
	public static final void showInterstitialAd(Activity activityContext) {
		Intrinsics.checkNotNullParameter(activityContext, "activityContext");
		InterstitialAdHolder holder = AdManager.interstitialAd;
		if (holder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
			throw null;
		}
		Interstitial ad = holder.interstitialAd;
		if (ad != null) {
			ad.show(activityContext);
		} else {
			Log.d("ADS_INTERSTITIAL", "The interstitial ad wasn't ready yet.");
		}
	}

	static {
		AdRequestInfo.Builder builder = new AdRequestInfo.Builder();
		adRequest = new AdRequestInfo(builder);
	}
}

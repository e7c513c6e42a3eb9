package com.dravidex.dream;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.util.AdClients;
import app.util.AdManagerBroker;
import app.util.AdOptions;
import app.util.AdRequestData;
import app.util.AdSizeSpec;
import app.util.AdapterCreator;
import app.util.CallbackWrapper;
import app.util.CreateAdManagerTask;
import app.util.RemoteAdManager;
import app.util.RequestBuilder;
import app.util.RequestParcelFactory;

import ads.MetricaListener;

import adsdk.AdsSdk;
import adsdk.ErrorInfo;
import adsdk.FullScreenCallback;
import adsdk.LoadErrorInfo;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import logging.AdLog;

import openad.OpenAd;

import java.util.Date;
import java.util.Objects;

/** Application class that initializes, loads and show ads when activities change states. */
public final class MetricaForApp extends Application
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface ShowCallback {
        void onFinished();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        YandexMetricaConfig.Builder configBuilder =
                YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY");
        YandexMetrica.activate(getApplicationContext(), configBuilder.build());
        // Auto-tracking needs analytics activated first, so this must follow activate.
        YandexMetrica.enableActivityAutoTracking(this);
        registerActivityLifecycleCallbacks(this);
        AdsSdk.initialize(this, MetricaListener.instance);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // onActivityStarted dereferences this, so it must be set before any activity starts.
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {

        // Only track the started activity while no app open ad is showing.
        if (!appOpenAdManager.isShowingAd()) {
            // While an ad shows, its own activity starts. Skipping it keeps currentActivity
            // pointing at an app activity for the next foreground show.
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if (currentActivity != null) {
            // currentActivity is null until the first activity has started.
            appOpenAdManager.showAdIfAvailable(currentActivity);
        }
    }

    /** Internal class that loads and shows app open ads. */
    public final class AppOpenAdManager {

        public OpenAd appOpenAd;
        public boolean isLoading;
        public boolean isShowing;
        public long loadTimeMillis;

        /** Request an ad. */
        public final void loadAd(Context context) {

            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the request so that calls made during loading return early. Both load
            // callbacks clear it, as does a request that could not be made.
            isLoading = true;

            RequestBuilder adRequestBuilder = new RequestBuilder();
            adRequestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData request = new AdRequestData(adRequestBuilder);

            OpenAd.LoadCallback appOpenAdLoadCallback =
                    new OpenAd.LoadCallback() {
                        @Override
                        public void onFailedToLoad(LoadErrorInfo loadAdError) {
                            // Called when an app open ad has failed to load.
                            MetricaForApp.AppOpenAdManager.this.isLoading = false;
                            Log.d("ADS_APP_OPEN", "onAdFailedToLoad: " + loadAdError.message);
                        }

                        @Override
                        public void onLoaded(Object o) {
                            OpenAd ad = (OpenAd) o;
                            // Called when an app open ad has loaded.
                            MetricaForApp.AppOpenAdManager.this.appOpenAd = ad;
                            MetricaForApp.AppOpenAdManager.this.isLoading = false;
                            // Starts the four-hour validity window checked by isAdAvailable.
                            MetricaForApp.AppOpenAdManager.this.loadTimeMillis = new Date().getTime();
                            Log.d("ADS_APP_OPEN", "onAdLoaded.");
                        }
                    };

            AdapterCreator adapterCreator = new AdapterCreator();
            RequestParcelFactory parcelFactory = RequestParcelFactory.INSTANCE;
            try {
                AdSizeSpec adSize = AdSizeSpec.forAppOpen();
                AdManagerBroker broker = AdClients.INSTANCE.managerBroker;
                // Throws NullPointerException before any request is built if no broker exists.
                Objects.requireNonNull(broker);
                RemoteAdManager adManager =
                        (RemoteAdManager)
                                new CreateAdManagerTask(
                                                broker,
                                                context,
                                                adSize,
                                                "YOUR_APP_OPEN_AD_UNIT_ID",
                                                adapterCreator)
                                        .execute(context, false);
                AdOptions options = new AdOptions(1);
                // The load callback is attached only when a manager was created.
                if (adManager != null) {
                    adManager.setOptions(options);
                    adManager.setCallback(
                            new CallbackWrapper(appOpenAdLoadCallback, "YOUR_APP_OPEN_AD_UNIT_ID"));
                    adManager.loadAd(parcelFactory.create(context, request));
                } else {
                    isLoading = false;
                }
            } catch (RemoteException e) {
                // Remote failures are logged and not rethrown; a later loadAd may try again.
                AdLog.logError("#007 Could not call remote method.", e);
                isLoading = false;
            }
        }

        /** Shows the ad if one isn't already showing. */
        public void showAdIfAvailable(Activity activity) {
            // Used when the caller has nothing to run after the ad.
            showAd(activity, new MetricaForApp.AppOpenAdManager.EmptyShowCallback());
        }

        /** Shows the ad if one isn't already showing. */
        public void showAd(Activity activity, ShowCallback callback) {

            // Returns without calling the callback.
            if (isShowing) {
                Log.d("ADS_APP_OPEN", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("ADS_APP_OPEN", "The app open ad is not ready yet.");
                // The callback runs before loading starts, so the caller continues at once. The
                // new ad serves a later foreground.
                callback.onFinished();
                loadAd(activity);
                return;
            }

            Log.d("ADS_APP_OPEN", "Will show ad.");
            // The callback closes over this activity and callback, and reloads with the same
            // activity.
            appOpenAd.setFullScreenCallback(
                    new FullScreenCallback() {
                        /** Called when fullscreen content is dismissed. */
                        @Override
                        public void onDismissed() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowing = false;

                            Log.d("ADS_APP_OPEN", "onAdDismissedFullScreenContent.");
                            callback.onFinished();
                            // Reloads right away so the next foreground has an ad. appOpenAd is
                            // null here, so loadAd does not return early unless a load is in
                            // progress.
                            loadAd(activity);
                        }

                        /** Called when fullscreen content failed to show. */
                        @Override
                        public void onFailedToShow(ErrorInfo adError) {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowing = false;

                            Log.d(
                                    "ADS_APP_OPEN",
                                    "onAdFailedToShowFullScreenContent: " + adError.message);
                            callback.onFinished();
                            loadAd(activity);
                        }

                        /** Called when fullscreen content is shown. */
                        @Override
                        public void onShown() {
                            Log.d("ADS_APP_OPEN", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show() so that activities started by the ad leave currentActivity
            // unchanged and repeated calls return early.
            isShowing = true;
            appOpenAd.show(activity);
        }

        public boolean isShowingAd() {
            return isShowing;
        }

        /** Check if ad exists and was loaded less than four hours ago. */
        public final boolean isAdAvailable() {
            // 14400000 ms = 4 h × 3600 s × 1000. An older ad counts as unavailable, so loadAd
            // replaces it.
            return appOpenAd != null && new Date().getTime() - loadTimeMillis < 14400000L;
        }

        public final class EmptyShowCallback implements ShowCallback {
            @Override
            public void onFinished() {}
        }
    }
}

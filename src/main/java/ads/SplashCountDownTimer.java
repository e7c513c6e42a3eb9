/*
 * Delays the splash screen for millisInFuture milliseconds, then hands the splash activity to the
 * application's app-open ad manager. That manager's SplashAdCallback later opens the main screen.
 * If the application is not a MetricaForApp, the timer logs an error and opens the main screen
 * directly, so the splash still moves on.
 */
package ads;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.dravidex.dream.MainActivity;
import com.dravidex.dream.MetricaForApp;
import com.dravidex.dream.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashCountDownTimer extends CountDownTimer {
	public final SplashScreenActivity activity;

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		Application app = this.activity.getApplication();
		MetricaForApp application;
		if (app instanceof MetricaForApp) {
			application = (MetricaForApp) app;
		} else {
			application = null;
		}

		if (application == null) {
			Log.e("ADS_APP_OPEN", "Failed to cast application.");
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		} else {
			SplashAdCallback callback = new SplashAdCallback(activity);
			Intrinsics.checkNotNullParameter(activity, "activity");
			// Throws if the application has not yet set appOpenAdManager, and in that case the
			// splash stays open.
			MetricaForApp.AppOpenAdManager manager = application.appOpenAdManager;
			if (manager == null) {
				Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
				throw null;
			}

			manager.showAd(activity, callback);
		}

	}


	public SplashCountDownTimer(SplashScreenActivity activity, long millisInFuture) {
		// The tick interval is 1000 ms; for example, 3000 ms in the future gives ticks around each
		// second and then a single onFinish.
		super(millisInFuture, 1000);
		this.activity = activity;
	}
}

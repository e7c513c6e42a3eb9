package ads;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.dravidex.dream.MainActivity;
import com.dravidex.dream.MetricaForApp;
import com.dravidex.dream.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counts down on the splash screen, then shows the app open ad or goes straight to the main
 * screen.
 */
public final class SplashCountDownTimer extends CountDownTimer {
	public final SplashScreenActivity activity;

	@Override
	public void onTick(long millisUntilFinished) {
		SplashScreenActivity activity = this.activity;
		// For example 2500 ms left gives 2 seconds; the value is not used.
		long secondsLeft = millisUntilFinished / (long) 1000;
		int defaultFlag = SplashScreenActivity.DEFAULT_FLAG;
	}

	@Override
	public void onFinish() {
		SplashScreenActivity current = this.activity;
		int defaultFlag = SplashScreenActivity.DEFAULT_FLAG;
		Application app = this.activity.getApplication();
		MetricaForApp casted;
		if (app instanceof MetricaForApp) {
			casted = (MetricaForApp) app;
		} else {
			casted = null;
		}

		MetricaForApp application = casted;
		// If the application isn't MetricaForApp there's no ad manager, so the splash skips to the
		// main screen.
		if (casted == null) {
			Log.e("ADS_APP_OPEN", "Failed to cast application.");
			current = this.activity;
			current.startActivity(new Intent(current, MainActivity.class));
			current.finish();
		} else {
			current = this.activity;
			// The callback opens the main screen once the ad flow completes.
			SplashAdCallback callback = new SplashAdCallback(current);
			Intrinsics.checkNotNullParameter(current, "activity");
			MetricaForApp.AppOpenAdManager manager = application.appOpenAdManager;
			if (manager == null) {
				Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
				throw null;
			}

			manager.showAd(current, callback);
		}

	}


	public SplashCountDownTimer(SplashScreenActivity activity, long millisInFuture) {
		// Ticks every 1000 ms until millisInFuture elapses.
		super(millisInFuture, (long) 1000);
		this.activity = activity;
	}
}

/*
 * App-open ad callback created by SplashCountDownTimer; it keeps the splash activity so that
 * onFinished can leave the splash screen once showAd reports that the ad flow is done.
 */
package ads;

import android.content.Intent;

import com.dravidex.dream.MainActivity;
import com.dravidex.dream.MetricaForApp;
import com.dravidex.dream.SplashScreenActivity;

public final class SplashAdCallback implements MetricaForApp.ShowCallback {
	public final SplashScreenActivity activity;

	public SplashAdCallback(SplashScreenActivity activity) {
		this.activity = activity;
	}

	// Opens the main screen and closes the splash screen.
	@Override
	public void onFinished() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}

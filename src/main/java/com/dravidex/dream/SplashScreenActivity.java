/*
 * Splash screen that animates a circular progress bar to 100 over four seconds and starts a
 * countdown timer of the same length.
 */
package com.dravidex.dream;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads.SplashCountDownTimer;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SplashScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Same lazy lookup as findCachedView: a view that is found is cached by id, and a missing
        // one is not.
        View view = viewCache.get(R.id.cp);
        if (view == null) {
            view = getDelegate().findViewById(R.id.cp);
            if (view != null) {
                viewCache.put(R.id.cp, view);
            }
        }
        CircularProgressBar cp = (CircularProgressBar) view;
        cp.setProgressWithAnimation(100.0F, 4000L, null, null);
        // Both use 4000 ms, so the animation spans the timer's full length.
        new SplashCountDownTimer(this, 4000L).start();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}

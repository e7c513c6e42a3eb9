/*
 * Screen that wires a rate-app button and asks AdManager to load a native ad into a template view.
 * Views are looked up once and kept in viewCache. The load callback destroys an ad that is
 * delivered after the activity is gone.
 */
package com.dravidex.dream;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import ads.RateAppClickListener;

import com.google.android.ads.nativetemplates.TemplateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nativead.NativeAdItem;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RateAppInPMActivity extends AppCompatActivity {
    // Destroys a delivered native ad when the activity is already gone.
    public final Function1<NativeAdItem, Unit> onAdLoaded =
            new Function1<NativeAdItem, Unit>() {
                @Override
                public Unit invoke(NativeAdItem ad) {
                    if (isDestroyed()) {
                        ad.destroy();
                    }
                    return Unit.INSTANCE;
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findCachedView, because lookups go through the delegate's
        // current content view.
        setContentView(R.layout.activity_rate_app_in_pm);

        // findCachedView returns null for an id absent from this layout, so these ids must exist
        // in activity_rate_app_in_pm.
        Button buttonRateApp = (Button) findCachedView(R.id.buttonRateApp);
        buttonRateApp.setOnClickListener(new RateAppClickListener(this));

        TemplateView nativeTemplate = (TemplateView) findCachedView(R.id.native_template);
        TextView nativeLoading = (TextView) findCachedView(R.id.native_loading);
        AdManager.loadNativeAd(this, onAdLoaded, nativeTemplate, nativeLoading);
    }

    /**
     * Returns the cached view for the id, or else looks it up through the AppCompat delegate and
     * caches it. A missing id returns null and is not cached, so later calls search again.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap();
}

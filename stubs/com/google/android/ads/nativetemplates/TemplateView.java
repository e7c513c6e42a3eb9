// Stand-in for the native ad templates, which no registry serves: a view that shows a native
// ad's headline on the style's background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import nativead.NativeAdItem;
import templates.TemplateStyle;

public class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    /**
     * Background only; real templates also style text.
     */
    public void setStyles(TemplateStyle style) {
        setBackground(style.background);
    }

    public void setNativeAd(NativeAdItem ad) {
        headline.setText(ad.headline);
    }
}

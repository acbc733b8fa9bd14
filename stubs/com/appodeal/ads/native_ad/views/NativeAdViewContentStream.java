package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appodeal.ads.NativeAd;

/** Stand-in for the ad SDK's native ad view (not rebuilt): an ad as a label. */
public class NativeAdViewContentStream extends FrameLayout {

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad and shows a fixed label, whereas Appodeal's view renders the ad's content.
     */
    public NativeAdViewContentStream(Context context, NativeAd nativeAd) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Ad");
        addView(label);
    }
}

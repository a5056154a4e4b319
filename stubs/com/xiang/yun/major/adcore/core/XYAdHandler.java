// Stand-in for the ad SDK's ad handler (the SDK is not rebuilt here): "loading" makes a plain
// placeholder view and reports it loaded; showing puts it into the config's container.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import unnamed.AdListener;
import unnamed.AdViewConfig;

public class XYAdHandler {
    private final Activity activity;
    private final XYAdRequest request;
    private final AdViewConfig config;
    private final AdListener listener;
    private TextView adView;

    public XYAdHandler(Activity activity, XYAdRequest request, AdViewConfig config, AdListener listener) {
        this.activity = activity;
        this.request = request;
        this.config = config;
        this.listener = listener;
    }

    /** Loads the ad: a placeholder view, then onAdLoaded. */
    public void load() {
        adView = new TextView(activity);
        adView.setText("AD " + request.getPositionId());
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setTextColor(Color.BLACK);
        adView.setMinHeight(200);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Shows the loaded ad in the config's container. */
    public void show(Activity activity) {
        if (adView == null || config == null || config.container == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        config.container.addView(adView);
    }

    /** Releases the ad view. */
    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}

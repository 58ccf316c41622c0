/*
 * Stand-in for the vivo ad SDK, which no registry serves (see README): a banner, a plain bar with
 * the pos id on it. With a refresh interval above 0 it loads again every interval until destroy().
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    private final Runnable load = new Runnable() {
        @Override
        public void run() {
            VivoAdError error = params.failure();
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            TextView banner = StandInAd.placeholder(activity, "vivo banner " + params.getPosId());
            banner.setPadding(0, 24, 0, 24);
            listener.onAdReady(banner);
            listener.onAdShow();
            if (params.getRefreshIntervalSeconds() > 0) {
                handler.postDelayed(this, params.getRefreshIntervalSeconds() * 1000L);
            }
        }
    };

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(load);
    }

    public void destroy() {
        handler.removeCallbacks(load);
    }
}

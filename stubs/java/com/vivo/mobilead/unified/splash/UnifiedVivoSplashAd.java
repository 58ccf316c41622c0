/*
 * Stand-in for the vivo ad SDK, which no registry serves (see README): a splash ad, a plain screen
 * with the app's title and description. Nobody skips it here, so it times over after
 * StandInAd.SHOWN_MILLIS.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VivoAdError error = params.failure();
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                listener.onAdReady(StandInAd.placeholder(activity, params.getAppTitle() + "\n" + params.getAppDesc()));
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdTimeOver();
                    }
                }, StandInAd.SHOWN_MILLIS);
            }
        });
    }
}

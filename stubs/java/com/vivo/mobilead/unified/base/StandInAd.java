/*
 * Stand-in for the vivo ad SDK, which no registry serves (see README): what the interstitial,
 * reward video and float icon ads share. Answers come later on the main thread, as the SDK's do. A
 * shown ad is watched by nobody here, so it plays through and closes after SHOWN_MILLIS; one that
 * has not loaded shows nothing.
 */
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class StandInAd {
    public static final long SHOWN_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private final StandInAdListener listener;
    private MediaListener mediaListener;
    protected boolean loaded;

    /** The plain view that shows a banner or splash ad: white text on blue. */
    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(21, 101, 192));
        view.setTextColor(Color.WHITE);
        return view;
    }

    protected StandInAd(AdParams params, StandInAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VivoAdError error = params.failure();
                if (error != null) {
                    listener.onAdFailed(error);
                } else {
                    loaded = true;
                    listener.onAdReady();
                }
            }
        });
    }

    protected void show() {
        if (!loaded) {
            return;
        }
        listener.onAdShow();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                    mediaListener.onVideoCompletion();
                }
                close();
            }
        }, SHOWN_MILLIS);
    }

    protected void close() {
        listener.onAdClose();
    }
}

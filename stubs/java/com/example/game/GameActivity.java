/*
 * Stand-in for the game that hosts the plug-in (a host program, not part of this project; see
 * README): it shows its own view, hands itself and a listener that logs ad results to MARSDK, starts the plug-in with
 * its settings, and hands its resume and pause on to MARSDK.
 */
package com.example.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.IAdListener;
import com.torlavio.sdk.gg.vivo.VivoAdSDK;

import java.util.HashMap;
import java.util.Map;

public class GameActivity extends Activity {
    public static final String TAG = "Game";

    /** The game's VIVO_AD_* settings. */
    public static Map<String, String> settings() {
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("VIVO_AD_APP_ID", "game-app-id");
        settings.put("VIVO_AD_SPLASH_ORIENTATION", "landscape");
        settings.put("VIVO_AD_SPLASH_AUTO", "false");
        settings.put("VIVO_AD_SPLASH_POS_ID", "splash-pos-id");
        settings.put("VIVO_AD_SPLASH_TITLE", "The Game");
        settings.put("VIVO_AD_SPLASH_DESC", "Have fun");
        settings.put("VIVO_AD_BANNER_POS_ID", "banner-pos-id");
        settings.put("VIVO_AD_INTER_POS_ID", "inter-pos-id");
        settings.put("VIVO_AD_VIDEO_POS_ID", "video-pos-id");
        settings.put("VIVO_AD_INTER_VIDEO_POS_ID", "inter-video-pos-id");
        settings.put("VIVO_AD_NATIVE_POS_ID", "native-pos-id");
        settings.put("VIVO_AD_FLOATION_POS_ID", "floation-pos-id");
        return settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        MARSDK.getInstance().init(this, new IAdListener() {
            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "onResult " + code + " " + msg);
            }
        });
        VivoAdSDK.getInstance().initSDK(new SDKParams(settings()));
        VivoAdSDK.getInstance().initAdForActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MARSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MARSDK.getInstance().onPause();
    }
}

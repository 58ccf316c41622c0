/*
 * Shows a vivo splash ad in its own activity, sized to the orientation that the game's settings
 * name, and ends the activity when the ad fails, is skipped or runs out, so the game below it
 * comes back into view. It reads the pos id, title, description and orientation from the VivoAdSDK
 * singleton, and all later work happens in the ad's listener.
 */
package com.torlavio.sdk.gg.vivo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Shows the splash ad over the game and finishes when it ends, so the game comes back.
 */
public class SplashAdActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		VivoAdSDK sdk = VivoAdSDK.getInstance();
		// VIVO_AD_SPLASH_ORIENTATION names the orientation: "landscape", else portrait.
		setRequestedOrientation("landscape".equalsIgnoreCase(sdk.getSplashOrientation())
				? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		// Title and description go with the pos id into the request's params, to describe the app
		// on the splash.
		AdParams.Builder builder = new AdParams.Builder(sdk.getSplashPosID()).setAppTitle(sdk.getSplashTitle()).setAppDesc(sdk.getSplashDesc());
		// The ad is built and loaded in one expression and no reference is kept.
		new UnifiedVivoSplashAd(this, new UnifiedVivoSplashAdListener() {
			@Override
			public void onAdReady(View view)
			{
				// No layout is set before this, so the screen stays blank until the ad's view
				// arrives.
				setContentView(view);
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError)
			{
				Log.e(VivoAdSDK.TAG, "splash ad failed: " + vivoAdError.toString());
				// Finishing on failure returns the player to the game, so a failed splash does not
				// leave an empty screen.
				finish();
			}

			@Override
			public void onAdShow()
			{
				Log.d(VivoAdSDK.TAG, "splash ad shown");
			}

			@Override
			public void onAdClick()
			{
				Log.d(VivoAdSDK.TAG, "splash ad clicked");
			}

			@Override
			public void onAdSkip()
			{
				// Skip and time over end the splash the same way; onAdShow and onAdClick only log.
				finish();
			}

			@Override
			public void onAdTimeOver()
			{
				finish();
			}
		}, builder.build()).loadAd();
	}
}

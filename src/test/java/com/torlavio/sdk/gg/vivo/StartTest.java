/*
 * Checks the plug-in's start: the ad manager gets the game's app id, the interstitial, reward
 * video and interstitial video load ahead, and immersive mode is set again when the game resumes.
 */
package com.torlavio.sdk.gg.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;

public class StartTest extends GameTest {
	/**
	 * The six flags that hide the status and navigation bars while keeping the layout stable.
	 */
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

	@Test
	public void startInitsTheManagerPreloadsAndKeepsImmersiveModeOnResume() {
		assertEquals("game-app-id", VivoAdManager.getInstance().getAppId());
		idle();
		assertTrue(sdk.getIntersFlag(activity));
		assertTrue(sdk.getVideoFlag(activity));
		assertTrue(sdk.getInterVideoFlag());

		View decorView = activity.getWindow().getDecorView();
		// Clearing the flags first shows that the pause and resume, passed on through MARSDK, are
		// what set them again.
		decorView.setSystemUiVisibility(0);
		game.pause().resume();
		assertEquals(IMMERSIVE, decorView.getSystemUiVisibility());
	}
}

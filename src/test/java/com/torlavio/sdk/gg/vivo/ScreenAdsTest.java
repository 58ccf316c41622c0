/*
 * Tests the banner, interstitial, reward video, interstitial video, float icon and splash against
 * the game's activity. Ad answers are posted to the main looper, so each test steps or idles the
 * looper to control when loads finish. Shown ads close after SHOWN_MILLIS, and results() reads
 * what the game's listener logged.
 */
package com.torlavio.sdk.gg.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlavio.sdk.gg.control.MggControl;
import com.vivo.mobilead.unified.base.StandInAd;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class ScreenAdsTest extends GameTest {
	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	/**
	 * The newest child of the content view is the one most recently added, which here is the view
	 * the plug-in has just placed.
	 */
	private View lastOnScreen() {
		return content().getChildAt(content().getChildCount() - 1);
	}

	@Test
	public void bannerShowsAtItsPlaceRefreshesAndHides() {
		// With 30 seconds set, the banner's load reposts itself every 30 * 1000 = 30 000 ms until
		// destroy().
		MggControl.getInstance().setBannerUpdate(30);
		sdk.showBanner(activity, 1);
		ViewGroup top = (ViewGroup) lastOnScreen();
		// Position 1 is expected at the top, centred across.
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) top.getLayoutParams()).gravity);
		idle();
		View banner = top.getChildAt(0);
		assertTrue(((TextView) banner).getText().toString().contains("banner-pos-id"));
		// After 30 000 ms the refresh gives a new view that replaces the old one, so the holder
		// still has one child.
		idleFor(30_000);
		assertEquals(1, top.getChildCount());
		assertNotSame(banner, top.getChildAt(0));

		// Showing at position 2 is expected to take the top holder off the screen and add a bottom
		// one.
		sdk.showBanner(activity, 2);
		assertNull(top.getParent());
		ViewGroup bottom = (ViewGroup) lastOnScreen();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
		// Hiding is expected to set the holder to GONE rather than remove it.
		sdk.hideBanner(activity);
		assertEquals(View.GONE, bottom.getVisibility());
	}

	@Test
	public void interstitialShowsReportsReloadsAndLoadsWhenAsked() {
		assertTrue(sdk.getIntersFlag(activity));
		sdk.showInters();
		// Idling SHOWN_MILLIS runs the posted play-through, whose close is reported as "101 0".
		idleFor(StandInAd.SHOWN_MILLIS);
		assertEquals(Collections.singletonList("101 0"), results());
		// Only the close's reload can have made it ready again.
		assertTrue(sdk.getIntersFlag(activity));

		// The shown ad is used up and a new load starts, so the flag is off right after.
		sdk.showInters();
		assertFalse(sdk.getIntersFlag(activity));
		// Asked again while the new one loads, that load is kept, and its ad is the one shown.
		runOneTask();
		assertFalse(sdk.getIntersFlag(activity));
		runOneTask();
		assertTrue(sdk.getIntersFlag(activity));
		sdk.showInters();
		idleFor(StandInAd.SHOWN_MILLIS);
		// The second and third shows both posted their close at the same clock time, so this one
		// idle closes both: 1 + 2 = 3 results.
		assertEquals(3, results().size());
	}

	@Test
	public void interstitialWithoutPosIdStaysOff() {
		// An empty pos id makes the load fail, so the flag never turns on.
		restartWith("VIVO_AD_INTER_POS_ID", "");
		assertFalse(sdk.getIntersFlag(activity));
		idle();
		assertFalse(sdk.getIntersFlag(activity));
	}

	@Test
	public void rewardVideoPlayedToTheEndRewardsAndReloadsASecondLater() {
		idle();
		assertTrue(sdk.getVideoFlag(activity));
		sdk.showVideoAd(activity);
		// The play-through calls onVideoStart and onVideoCompletion before the close, which the
		// test expects to report "100 1".
		idleFor(StandInAd.SHOWN_MILLIS);
		assertEquals(Collections.singletonList("100 1"), results());
		// The reload waits a second; it must add no second result.
		idleFor(1000);
		assertTrue(sdk.getVideoFlag(activity));
		assertEquals(1, results().size());
	}

	@Test
	public void interVideoShowsReportsAndReloads() {
		idle();
		assertTrue(sdk.getInterVideoFlag());
		sdk.showInterVideo();
		idleFor(StandInAd.SHOWN_MILLIS);
		assertEquals(Collections.singletonList("101 0"), results());
		idleFor(1000);
		assertTrue(sdk.getInterVideoFlag());
	}

	@Test
	public void interVideoAndFloatIconAreOffWithoutTheirPosIds() {
		// A null value removes each key from the settings, so neither ad has a pos id.
		restartWith("VIVO_AD_INTER_VIDEO_POS_ID", null, "VIVO_AD_FLOATION_POS_ID", null);
		idle();
		assertFalse(sdk.getInterVideoFlag());
		assertFalse(sdk.getFloationAdFlag());
		idle();
		assertFalse(sdk.getInterVideoFlag());
		assertFalse(sdk.getFloationAdFlag());
	}

	@Test
	public void floatIconShowsAtItsPlaceAndReloadsAfterClose() {
		// The float icon's ready answer is the second queued task, so it needs two steps.
		assertFalse(sdk.getFloationAdFlag());
		runOneTask();
		assertFalse(sdk.getFloationAdFlag());
		runOneTask();
		assertTrue(sdk.getFloationAdFlag());
		int children = content().getChildCount();
		// The icon is expected at x 40 and y 60 as one new child of the content view.
		sdk.showFloationAd(40, 60);
		idle();
		View icon = lastOnScreen();
		assertEquals(children + 1, content().getChildCount());
		assertEquals(Arrays.asList(40f, 60f), Arrays.asList(icon.getX(), icon.getY()));
		// The close after SHOWN_MILLIS is expected to take the icon off the screen, and 200 ms
		// later a reload makes it ready again.
		idleFor(StandInAd.SHOWN_MILLIS);
		assertNull(icon.getParent());
		idleFor(200);
		assertTrue(sdk.getFloationAdFlag());
	}

	@Test
	public void splashOpensItsActivityWhichShowsTheAdAndFinishes() {
		sdk.showSplashAd(activity);
		// Robolectric records the started intent instead of starting the activity, so the test
		// builds it by hand below.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());

		ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class, started).setup();
		idle();
		// The splash's view is the content view's only child and should carry the game's title and
		// description.
		TextView shown = (TextView) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("The Game\nHave fun", shown.getText().toString());
		assertFalse(splash.get().isFinishing());
		// Once SHOWN_MILLIS passes the splash ends and the activity is finishing.
		idleFor(StandInAd.SHOWN_MILLIS);
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void splashWithoutPosIdOrActivityOnlyLogs() {
		// A null activity and an empty pos id should each log one "showSplashAd failed" and start
		// nothing, giving 2.
		sdk.showSplashAd(null);
		restartWith("VIVO_AD_SPLASH_POS_ID", "");
		sdk.showSplashAd(activity);
		assertNull(shadowOf(activity).getNextStartedActivity());
		int failures = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(VivoAdSDK.TAG)) {
			if (item.msg.startsWith("showSplashAd failed")) {
				failures++;
			}
		}
		assertEquals(2, failures);
	}
}

/*
 * Tests the native interstitial and native banner through the game's real view tree. Views are
 * found by id name, and the test reads the ad's text out of them and clicks its close views.
 * Native loads are posted to the main looper, so a test runs the looper by hand to decide when an
 * answer arrives.
 */
package com.torlavio.sdk.gg.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.game.GameActivity;
import com.torlavio.sdk.gg.vivo.nv.NativeBanner;

import java.util.Collections;

import org.junit.Test;

public class NativeAdsTest extends GameTest {
	/**
	 * getIdentifier resolves the id name at run time, so the test needs no generated R class.
	 */
	private View view(String idName) {
		return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
	}

	private String text(String idName) {
		return ((TextView) view(idName)).getText().toString();
	}

	/** The overlay or banner that holds the ad's container. */
	private View overlay(String containerIdName) {
		// The check is on the container's parent, the overlay or banner whose visibility the test
		// expects to change.
		return (View) view(containerIdName).getParent();
	}

	@Test
	public void nativeInterstitialShowsClosesReportsAndLoadsTheNext() {
		// The native load answers through a post to the main looper, so the flag stays false until
		// the looper runs.
		assertFalse(sdk.getNativeIntersFlag(activity));
		idle();
		assertTrue(sdk.getNativeIntersFlag(activity));
		sdk.showNativeInters();
		assertEquals(View.VISIBLE, overlay("app_layout").getVisibility());
		// The native request titles its ad "vivo ad " plus the pos id, here native-pos-id.
		assertEquals("vivo ad native-pos-id", text("app_title_view"));
		assertEquals("Native ad for pos id native-pos-id", text("app_desc_view"));

		// The close click should hide the overlay, report 101 with "0" to the game's listener,
		// which logs it as "101 0", and use up the ad until the next load's answer runs.
		view("native_close").performClick();
		assertEquals(View.GONE, overlay("app_layout").getVisibility());
		assertEquals(Collections.singletonList("101 0"), results());
		assertFalse(sdk.getNativeIntersFlag(activity));
		idle();
		assertTrue(sdk.getNativeIntersFlag(activity));
	}

	@Test
	public void nativeInterstitialWithoutPosIdStaysOff() {
		// An empty pos id makes the native request answer through onNoAD, so the flag stays off
		// even after the looper runs.
		restartWith("VIVO_AD_NATIVE_POS_ID", "");
		assertFalse(sdk.getNativeIntersFlag(activity));
		idle();
		assertFalse(sdk.getNativeIntersFlag(activity));
	}

	@Test
	public void nativeBannerShowsClosesAndStaysHiddenUntilShownAgain() {
		sdk.showNativeBanner(activity);
		idle();
		View banner = overlay("app_layout_banner");
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("vivo ad native-pos-id", text("app_title_view_banner"));
		assertEquals("Native ad for pos id native-pos-id", text("app_desc_view_banner"));
		assertEquals("游戏下载", text("install_btn_banner"));

		// Loads that the banner's timer starts are made here by hand.
		String nativeId = GameActivity.settings().get("VIVO_AD_NATIVE_POS_ID");
		// A load made while the banner is hidden must leave it hidden; only a show request lets
		// the next load make it visible.
		sdk.hideNativeBanner();
		assertEquals(View.GONE, banner.getVisibility());
		NativeBanner.getInstance().loadNativeBanner(nativeId);
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		sdk.showNativeBanner(activity);
		NativeBanner.getInstance().loadNativeBanner(nativeId);
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());

		// The banner's own close button hides it.
		view("native_banner_close").performClick();
		assertEquals(View.GONE, banner.getVisibility());
	}
}

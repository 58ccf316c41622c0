package com.torlavio.sdk.gg.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.game.GameActivity;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.control.MggControl;
import com.torlavio.sdk.gg.vivo.nv.NativeBanner;
import com.torlavio.sdk.gg.vivo.nv.NativeMore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game stand-in afresh for each test; the plug-in's singletons outlive a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<GameActivity> game;
	protected GameActivity activity;
	protected VivoAdSDK sdk;

	@Before
	public void startGame() throws Exception {
		// VivoAdSDK.instance is visible in this package and is reset directly. The two native
		// singletons live in another package, so their instance fields are reached by reflection.
		VivoAdSDK.instance = null;
		for (Class<?> singleton : new Class<?>[] {NativeBanner.class, NativeMore.class}) {
			Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// Only the setting is put back, because MggControl keeps its own singleton.
		MggControl.getInstance().setBannerUpdate(0);
		// setup() runs create, start and resume, so the game has started the plug-in before each
		// test.
		game = Robolectric.buildActivity(GameActivity.class).setup();
		activity = game.get();
		sdk = VivoAdSDK.getInstance();
	}

	/** Starts a new plug-in as the game does, with the game's settings changed: key, value, ...; a null value leaves the key out. */
	protected void restartWith(String... keysAndValues) {
		Map<String, String> settings = GameActivity.settings();
		// Arguments are read in pairs. An odd count throws ArrayIndexOutOfBoundsException on the
		// last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (keysAndValues[i + 1] == null) {
				settings.remove(keysAndValues[i]);
			} else {
				settings.put(keysAndValues[i], keysAndValues[i + 1]);
			}
		}
		VivoAdSDK.instance = null;
		sdk = VivoAdSDK.getInstance();
		sdk.initSDK(new SDKParams(settings));
		sdk.initAdForActivity();
	}

	protected static void idle() {
		// Runs every task that is due now. Delayed tasks need idleFor, which moves the clock
		// forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void runOneTask() {
		shadowOf(Looper.getMainLooper()).runOneTask();
	}

	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The ad results that the game's listener has logged, as "code msg". */
	protected static List<String> results() {
		List<String> results = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GameActivity.TAG)) {
			// Strips the listener's prefix: "onResult 101 0" becomes "101 0".
			results.add(item.msg.replace("onResult ", ""));
		}
		return results;
	}
}

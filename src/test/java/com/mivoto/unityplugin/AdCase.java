/*
 * Shared Robolectric base for the plug-in tests. It builds ad maps shaped like the controller's ad
 * list, installs a freshly set-up activity as Unity's current activity, and reads the next
 * activity the application started. After each test it clears the static ad list, the controller,
 * the cached custom list and the current activity, so no state leaks into the next test.
 */
package com.mivoto.unityplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

@RunWith(RobolectricTestRunner.class)
public abstract class AdCase {
	/**
	 * Builds an ad with the seven string keys the plug-in reads. Every value embeds adId, so a
	 * test can tell which ad a started intent or JSON field came from; hasReview is passed through
	 * as given, e.g. "0" or "1".
	 */
	static HashMap<String, String> ad(String adId, String hasReview) {
		HashMap<String, String> ad = new HashMap<>();
		ad.put("appIconUrl", "http://ads/icon/" + adId);
		ad.put("appTitle", "Game " + adId);
		ad.put("appDescription", "About game " + adId);
		ad.put("urlReview", "http://ads/review/" + adId);
		ad.put("url", "http://ads/store/" + adId);
		ad.put("adId", adId);
		ad.put("hasReview", hasReview);
		return ad;
	}

	// The activity Unity runs in
	static Activity unity() {
		// The assignment's value is returned, so callers hold the same instance the plug-in reads
		// from currentActivity.
		return UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	static Intent next() {
		// Consumes the next queued started activity, or returns null when none is left, so two
		// calls read two different intents.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@After
	public void reset() {
		GameFeatAppController.ads.clear();
		GameFeatUtil.gfAppController = null;
		GameFeatUtil.customArrayList = null;
		UnityPlayer.currentActivity = null;
	}
}

/*
 * Starts MainActivity through its lifecycle and checks the ad row it builds: only the first ad is
 * shown, its review button is gone when hasReview is "0", and its buttons pass that ad to the
 * controller, which starts a view intent. It also checks that the activity shares its controller
 * with GameFeatUtil.
 */
package com.mivoto.unityplugin;

import static jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController.ads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AdCase {
	/**
	 * setup() runs create, start and resume, so the row exists on return; ads must be added before
	 * calling it.
	 */
	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void showsOnlyTheFirstAd() {
		ads.add(ad("7", "1"));
		ads.add(ad("8", "1"));
		LinearLayout list = start().findViewById(R.id.ad_lists);
		// Two ads are served but a single child row is built.
		assertEquals(1, list.getChildCount());
		assertEquals("Game 7", ((TextView) list.findViewById(R.id.title)).getText().toString());
		assertEquals("About game 7", ((TextView) list.findViewById(R.id.description)).getText().toString());
		assertEquals(View.VISIBLE, list.findViewById(R.id.btn_review).getVisibility());
	}

	@Test
	public void noRowForNoAdAndNoReviewForHasReviewZero() {
		assertEquals(0, ((LinearLayout) start().findViewById(R.id.ad_lists)).getChildCount());
		ads.add(ad("7", "0"));
		// A second activity is started because the first built its rows from the empty list.
		assertEquals(View.GONE, start().findViewById(R.id.btn_review).getVisibility());
	}

	@Test
	public void buttonsHandTheRowsAdToTheController() {
		ads.add(ad("7", "1"));
		MainActivity activity = start();
		activity.findViewById(R.id.btn_store).performClick();
		assertEquals("http://ads/store/7", next().getDataString());
		activity.findViewById(R.id.btn_review).performClick();
		assertEquals("http://ads/review/7", next().getDataString());
	}

	@Test
	public void startHandsItsControllerToGameFeatUtil() {
		MainActivity activity = start();
		// assertSame checks identity, so GameFeatUtil holds the very controller the activity made.
		assertSame(activity.gfAppController, GameFeatUtil.gfAppController);
	}
}

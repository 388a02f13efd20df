/*
 * Runs the plug-in end to end in a fixed order: the ad screen, then GameFeatUtil on that screen as
 * current activity, then GalleryUtil. Each step prints its result, so the console shows what Unity
 * would receive.
 */
package com.mivoto.unityplugin;

import static jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController.ads;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaScannerConnection;

// Plays Unity's part: starts the ad screen as Android would, then calls the plug-in and prints what
// comes back. It asserts nothing.
public class UnityHostExample extends AdCase {
	@Test
	public void run() {
		// What the ad server would serve
		ads.add(ad("1", "0"));
		// Ad 1 has no review and ad 2 has one; the screen shows only ad 1, so its review button
		// prints as gone.
		ads.add(ad("2", "1"));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("ad row: " + ((TextView) activity.findViewById(R.id.title)).getText() + " | "
				+ ((TextView) activity.findViewById(R.id.description)).getText() + " | review "
				+ (activity.findViewById(R.id.btn_review).getVisibility() == View.VISIBLE ? "shown" : "gone"));

		// Set only after the screen is built, so setUp and the gallery calls work against this
		// activity.
		UnityPlayer.currentActivity = activity;
		GameFeatUtil.setUp();
		// Must run before the clicks, which look up ids in the list it cached.
		System.out.println("getCustomAds(): " + GameFeatUtil.getCustomAds());
		// Ad 2 is found by id even though the screen shows ad 1.
		GameFeatUtil.onAdStoreClick(2);
		System.out.println("onAdStoreClick(2) starts: " + next().toUri(0));
		GameFeatUtil.onAdReviewClick(2);
		System.out.println("onAdReviewClick(2) starts: " + next().toUri(0));

		GalleryUtil gallery = new GalleryUtil();
		System.out.println("getESD(): " + gallery.getESD());
		gallery.getPicture("icon");
		// Started for a result on the activity, so read from its shadow rather than through
		// next().
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		System.out.println("getPicture starts: " + started.intent + " for request " + started.requestCode + "; SAVE_DIR: " + GalleryUtil.SAVE_DIR);
		// SAVE_DIR is passed as the scanned path, so the printed saved paths list it.
		gallery.onScanCompleted(GalleryUtil.SAVE_DIR);
		System.out.println("onScanCompleted scans: " + ShadowMediaScannerConnection.getSavedPaths());
	}
}

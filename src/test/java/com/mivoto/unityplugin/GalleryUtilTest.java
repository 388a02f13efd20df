/*
 * Checks that getPicture starts an image get-content request on Unity's current activity, and that
 * onScanCompleted hands its path to the media scanner.
 */
package com.mivoto.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.util.Collections;

public class GalleryUtilTest extends AdCase {
	@Test
	public void getPictureAsksTheGalleryForAnImage() {
		Activity activity = unity();
		new GalleryUtil().getPicture("any");
		assertTrue(GalleryUtil.SAVE_DIR.endsWith("/Pictures/icon.png"));
		// The intent is started for a result on the activity from unity(), so it is read from that
		// activity's shadow, not through next().
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1001, started.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
		assertEquals("image/*", started.intent.getType());
	}

	@Test
	public void onScanCompletedScansThatFile() {
		unity();
		new GalleryUtil().onScanCompleted("/sdcard/Pictures/icon.png");
		// getSavedPaths collects every path scanned in this test, so a singleton means exactly
		// that one file was scanned.
		assertEquals(Collections.singleton("/sdcard/Pictures/icon.png"), ShadowMediaScannerConnection.getSavedPaths());
	}
}

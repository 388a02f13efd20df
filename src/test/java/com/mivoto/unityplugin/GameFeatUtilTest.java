/*
 * Drives GameFeatUtil's static entry points as Unity would. setUp makes a controller only once a
 * current activity exists, getCustomAds turns the controller's ads into a JSON string, and the
 * click methods find an ad by numeric id and pass it to the controller. The click tests show
 * getCustomAds must run before any click, since earlier clicks start nothing.
 */
package com.mivoto.unityplugin;

import static jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController.ads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class GameFeatUtilTest extends AdCase {
	@Test
	public void setUpMakesAControllerOnlyWithACurrentActivity() {
		GameFeatUtil.setUp();
		assertNull(GameFeatUtil.gfAppController);
		unity();
		GameFeatUtil.setUp();
		assertNotNull(GameFeatUtil.gfAppController);
	}

	@Test
	public void customAdsComeAsAJsonArrayOfStrings() throws Exception {
		unity();
		GameFeatUtil.setUp();
		ads.add(ad("1", "0"));
		ads.add(ad("2", "1"));
		// Quotes, a backslash and a newline test the escaping: each parsed value must equal the
		// raw map value.
		ads.get(1).put("appTitle", "\"Go\" \\ on\n");
		JSONArray array = new JSONArray(GameFeatUtil.getCustomAds());
		assertEquals(2, array.length());
		JSONObject second = array.getJSONObject(1);
		// Seven is the number of keys ad() puts, so no field is dropped or added.
		assertEquals(7, second.length());
		for (String key : ads.get(1).keySet()) {
			assertEquals(ads.get(1).get(key), second.getString(key));
		}
	}

	@Test
	public void customAdsAreNullWithoutControllerAtMost21AndFalseOnError() throws Exception {
		assertEquals("null", GameFeatUtil.getCustomAds());
		unity();
		GameFeatUtil.setUp();
		for (int i = 0; i < 25; i++) {
			ads.add(ad("" + i, "1"));
		}
		// 25 ads go in but 21 come out, so the JSON list is capped at 21.
		assertEquals(21, new JSONArray(GameFeatUtil.getCustomAds()).length());
		// A null entry at the front makes the conversion fail, which getCustomAds reports as the
		// string false instead of throwing.
		ads.add(0, null);
		assertEquals("false", GameFeatUtil.getCustomAds());
	}

	@Test
	public void clicksHandTheFirstAdWithThatIdToTheController() {
		unity();
		GameFeatUtil.setUp();
		ads.add(ad("1", "1"));
		ads.add(ad("2", "1"));
		ads.add(ad("02", "1"));
		GameFeatUtil.getCustomAds();
		GameFeatUtil.onAdStoreClick(2);
		// Ad "02" follows ad "2" in the list, so this URL shows the first ad matching id 2 is
		// used.
		assertEquals("http://ads/store/2", next().getDataString());
		GameFeatUtil.onAdReviewClick(2);
		assertEquals("http://ads/review/2", next().getDataString());
		// Each click started exactly one activity, so none is left.
		assertNull(next());
	}

	@Test
	public void clicksStartNothingBeforeAdsForAnUnknownIdOrAfterANonNumericId() {
		unity();
		GameFeatUtil.setUp();
		ads.add(ad("x", "1"));
		ads.add(ad("1", "1"));
		// Runs before getCustomAds, so there is no cached list to search.
		GameFeatUtil.onAdStoreClick(1);
		GameFeatUtil.getCustomAds();
		// With ad "x" first in the cached list, clicks for id 1 still start nothing.
		GameFeatUtil.onAdStoreClick(1);
		GameFeatUtil.onAdReviewClick(1);
		ads.remove(0);
		GameFeatUtil.getCustomAds();
		// After "x" is removed and the list reloaded, id 9 matches no ad.
		GameFeatUtil.onAdStoreClick(9);
		GameFeatUtil.onAdReviewClick(9);
		assertNull(next());
	}
}

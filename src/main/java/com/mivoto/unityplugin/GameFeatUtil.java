/*
 * Bridges Unity to the GameFeat ad SDK through static state. setUp builds and activates a
 * controller from the Unity activity's application context. MainActivity.onStart can also assign
 * gfAppController. getCustomAds pulls the ad list into the static customArrayList and serialises
 * it as JSON for Unity. The two click handlers then find an ad by its numeric id in that stored
 * list. getCustomAds must have run first; otherwise the handlers hit a null list, and the
 * exception is caught and logged.
 */
package com.mivoto.unityplugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class GameFeatUtil {
	public static GameFeatAppController gfAppController;
	static ArrayList<HashMap<String, String>> customArrayList;

	public static void setUp() {
		try {
			Activity activity = UnityPlayer.currentActivity;
			Context context = activity.getApplicationContext();
			gfAppController = new GameFeatAppController();
			gfAppController.init(context);

			gfAppController.activateGF(context, true, false, false);

		} catch (Exception e) {
			Log.d("GameFeatUtil", "err :" + e.toString());
		}
		Log.d("GameFeatUtil", "success");
	}

	public static String getCustomAds() {
		// Callers get one of three strings: "null" when no controller is set, "false" after any
		// exception or with no ads, otherwise a JSON array whose values are all strings.
		String jsonArray = "null";
		try {
			if (gfAppController != null) {
				customArrayList = gfAppController.getCustomAds();

				int i = 0;
				jsonArray = "[";
				// When the SDK returns a null list, the loop throws; the catch below turns that
				// into "false".
				for (HashMap<String, String> hashMap : customArrayList) {
					i++;
					if (i > 1) jsonArray += ",";
					jsonArray += "{\"appIconUrl\":" + quote(hashMap.get("appIconUrl")) + ",";
					jsonArray += "\"appTitle\":" + quote(hashMap.get("appTitle")) + ",";
					jsonArray += "\"appDescription\":" + quote(hashMap.get("appDescription")) + ",";
					jsonArray += "\"urlReview\":" + quote(hashMap.get("urlReview")) + ",";
					jsonArray += "\"url\":" + quote(hashMap.get("url")) + ",";
					jsonArray += "\"adId\":" + quote(hashMap.get("adId")) + ",";
					jsonArray += "\"hasReview\":" + quote(hashMap.get("hasReview")) + "}";
					// i counts entries already appended, so the break comes after the 21st object,
					// capping the array at 21 ads.
					if (i > 20) {
						break;
					}
				}
				jsonArray += "]";

				// An empty ad list leaves exactly "[]", which is reported as "false" rather than
				// an empty array.
				if(!jsonArray.equals("[]")) {
					Log.d("json", jsonArray);
				} else {
					jsonArray = "false";
				}
			}
		} catch (Exception e) {
			Log.e("GameFeatUtil", "err :" + e.toString());
			jsonArray = "false";
		}
		return jsonArray;
	}

	// Escapes a value as a JSON string; '/' needs no escape and stays as it is
	static String quote(String value) {
		return JSONObject.quote(String.valueOf(value)).replace("\\/", "/");
	}

	
	public static void onAdStoreClick(int adId) {
		try {
			// Only the first ad whose adId matches is forwarded. A missing or non-numeric adId
			// makes parseInt throw, which ends the search in the catch.
			for (HashMap<String, String> hashMap : customArrayList) {
				 Log.d("GameFeatUtil", ""+adId +"__" +Integer.parseInt(hashMap.get("adId")));
				if (adId == Integer.parseInt(hashMap.get("adId"))) {
					gfAppController.onAdStoreClick(hashMap);
					break;
				}
			}
		} catch (Exception e) {
			Log.e("GameFeatUtil", " Exception" + e.toString());
		}
	}
	
	public static void onAdReviewClick(int adId) {
		Log.d("GameFeatUtil", " onAdReviewClick: " + adId);
		try {
			for (HashMap<String, String> hashMap : customArrayList) {
				if (adId == Integer.parseInt(hashMap.get("adId"))) {
					gfAppController.onAdReviewClick(hashMap);
					break;
				}
			}
		} catch (Exception e) {
			Log.e("GameFeatUtil", " Exception" + e.toString());
		}
	}
}

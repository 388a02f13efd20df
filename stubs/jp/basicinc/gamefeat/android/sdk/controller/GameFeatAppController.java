// Stand-in for the GameFeat ad SDK's controller (an ad service, served by no registry): the members the
// plug-in calls. ads holds what its server would serve.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public class GameFeatAppController {
	public static final ArrayList<HashMap<String, String>> ads = new ArrayList<>();
	private Context context;

	public void init(Context context) {
		this.context = context;
	}

	public void activateGF(Context context, boolean a, boolean b, boolean c) {
	}

	public ArrayList<HashMap<String, String>> getCustomAds() {
		return new ArrayList<>(ads);
	}

	public void onAdStoreClick(HashMap<String, String> ad) {
		open(ad.get("url"));
	}

	public void onAdReviewClick(HashMap<String, String> ad) {
		open(ad.get("urlReview"));
	}

	private void open(String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}

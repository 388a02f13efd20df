/*
 * Shows a GameFeat custom ad row in this activity's own layout and shares the activity's
 * controller with GameFeatUtil. onCreate creates and initialises the controller, fetches the
 * custom ads and inflates one row. The row gets title and description text plus review and store
 * buttons, each wired back to the controller with that ad's map. onStart, which Android runs after
 * onCreate, activates the controller and hands it to GameFeatUtil's static field.
 */
package com.mivoto.unityplugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class MainActivity extends Activity {
	GameFeatAppController gfAppController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("START", "onCreate");
		setContentView(R.layout.activity_gamefeatview);

		/********************* CUSTOM ADS IMPLEMENTATION *********************/
		gfAppController = new GameFeatAppController();
		gfAppController.init(this);
			
		// An empty list adds no row, leaving ad_lists empty.
		ArrayList<HashMap<String, String>> customArrayList = gfAppController.getCustomAds();
		LayoutInflater layoutInflater;
		LinearLayout mainLayout = findViewById(R.id.ad_lists);
			
		// Only the first ad is shown
		for(final HashMap<String, String> hashMap : customArrayList) {
			// Logs every key and value of the ad for inspection.
			for (String key : hashMap.keySet()) {
				Log.i("hashMap", "key " + key + " --- " + hashMap.get(key));
			}
				
			layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent returns the row detached; addView below attaches it to
			// ad_lists.
			RelativeLayout incLayout = (RelativeLayout)layoutInflater.inflate(R.layout.custom_row, null);
			ImageView app_icon = incLayout.findViewById(R.id.app_icon);

			TextView title = incLayout.findViewById(R.id.title);
			title.setText(hashMap.get("appTitle"));
			TextView description = incLayout.findViewById(R.id.description);
			description.setText(hashMap.get("appDescription"));
				
				
			Button btnReview = incLayout.findViewById(R.id.btn_review);
			// Comparing with the constant first means a missing hasReview key keeps the button
			// visible instead of throwing.
			if ("0".equals(hashMap.get("hasReview"))) { //In case the current ad does not have a Review option, this will remove the Review button.
				btnReview.setVisibility(View.GONE);
			}

			// hashMap is final, so each listener holds this ad's map and passes it to the
			// controller on click.
			btnReview.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v) {
					gfAppController.onAdReviewClick(hashMap);  
				}
			});
				
			Button btnStore = incLayout.findViewById(R.id.btn_store);
			btnStore.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v) {
					gfAppController.onAdStoreClick(hashMap);  

				}
			});
			mainLayout.addView(incLayout);
			// Stops after the first ad, so one row at most is added.
			break;
		}


	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, after onCreate has initialised the controller.
		gfAppController.activateGF(this, true, false, false);
		/********************* CUSTOM ADS IMPLEMENTATION *********************/
		GameFeatUtil.gfAppController = gfAppController;
		/********************* CUSTOM ADS IMPLEMENTATION *********************/
	}
}

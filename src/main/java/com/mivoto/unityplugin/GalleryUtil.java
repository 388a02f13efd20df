/*
 * Opens the system image picker from the Unity player's current activity and asks the media
 * scanner to index a single saved file. Before the picker opens, getPicture stores the target save
 * location in the static SAVE_DIR so that code handling the picker's result can read it.
 */
package com.mivoto.unityplugin;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class GalleryUtil {

	/**
	 * These request codes are passed to startActivityForResult, so the activity's onActivityResult
	 * can tell which screen returned.
	 */
	public static final int REQUEST_GALLERY = 1001;// ギャラリー
	public static final int REQUEST_CAMERA = 1002;// カメラ
	public static final int REQUEST_CROP = 1003;// 切り取り


	/**
	 * パス
	 */
	public static String SAVE_DIR = "";

	// 外部のストレージパス
	public String getESD(){
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
	}

	public void onBackPressed() {
	}

	public void onScanCompleted(String path)
	  {
	    String[] paths = new String[1];
	    paths[0] = path;
	    // scanFile takes an array, so the single path is wrapped in a one-element array; null MIME
	    // types and a null callback mean no completion notice comes back.
	    MediaScannerConnection.scanFile(UnityPlayer.currentActivity, paths, null, null);
	  }

	/**
	 * ギャラリーを呼ぶ
	 */
	public void getPicture(String path) {
		// Overwritten on every call, so the save target is always the public Pictures directory
		// plus "/icon.png".
		SAVE_DIR = getESD() + "/icon.png";
		// アクションをACTION_GET_CONTENTに設定
		Intent i = new Intent();
		i.setType("image/*");
		i.setAction(Intent.ACTION_GET_CONTENT);
		Log.e("getPicture", "Gallery呼ぶ");
		// The picked image arrives in currentActivity's onActivityResult with request code 1001.
		UnityPlayer.currentActivity.startActivityForResult(i, REQUEST_GALLERY);
	}
}

// Stand-in for Unity's player (the engine, served by no registry): only what the plug-in reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}

package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's helper: the writable path is the activity's files folder.
 */
public class Cocos2dxHelper {
	static Activity activity;

	public static String getCocos2dxWritablePath() {
		// Throws before any activity is created, where cocos2d-x returns null.
		return activity.getFilesDir().getAbsolutePath();
	}
}

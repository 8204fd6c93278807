package org.dorvevia;

import android.provider.Settings;

public class DeviceIdHelper {
	/**
	 * The device's ANDROID_ID, read through the running activity.
	 */
	public static String GetDeviceId() {
		// This throws NullPointerException if no activity has been handed to the bridge yet.
		return Settings.Secure.getString(BSNativeInterface.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}

package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng analytics (no server): keeps events and resume/pause calls in order, and
 * online parameters in a map that tests fill; an unknown parameter reads "".
 */
public class MobclickAgent {
	/** Each call in order: the event id, "id:label", "onResume" or "onPause". */
	public static final List<String> calls = new ArrayList<String>();
	public static final Map<String, String> configParams = new HashMap<String, String>();

	public static void onEvent(Context context, String eventId) {
		calls.add(eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		calls.add(eventId + ":" + label);
	}

	public static void onResume(Context context) {
		calls.add("onResume");
	}

	public static void onPause(Context context) {
		calls.add("onPause");
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		String value = configParams.get(key);
		return value == null ? "" : value;
	}
}

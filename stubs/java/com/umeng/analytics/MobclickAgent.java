package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * A plain stand-in for the Umeng analytics SDK, which can't be had here: it sends nothing and
 * only logs each call under the tag "MobclickAgent".
 */
public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
		Log.d("MobclickAgent", "event " + eventId);
	}

	public static void onResume(Context context) {
		Log.d("MobclickAgent", "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("MobclickAgent", "pause " + context.getClass().getSimpleName());
	}
}

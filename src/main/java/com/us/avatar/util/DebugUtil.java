/*
 * Writes under the tag "avatar" in debug builds only.
 */
package com.us.avatar.util;

import android.util.Log;

import com.us.avatar.BuildConfig;

public class DebugUtil {
	public static void debug(String msg) {
		if (BuildConfig.DEBUG) {
			Log.d("avatar", msg);
		}
	}
}

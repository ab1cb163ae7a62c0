/*
 * Gives the screen width and height in pixels, taken from the display metrics that the constructor
 * fetches from the context.
 */
package com.us.avatar.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtil {
	private DisplayMetrics metrics;

	public DeviceUtil(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public int getDisplayWidth() {
		return metrics.widthPixels;
	}

	public int getDisplayHeight() {
		return metrics.heightPixels;
	}
}

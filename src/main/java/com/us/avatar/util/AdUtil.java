/*
 * Each hook only writes a debug line naming the screen's class. The tests detect a full-screen ad
 * by the start of that line.
 */
package com.us.avatar.util;

import android.app.Activity;
import android.content.Context;

/**
 * A plain stand-in for the ad network, which can't be had here: it only logs where an ad would
 * show. The cycles are the app's own: a full-screen ad every adPageCycle pages of a grid, and on
 * every (adCycle + 1)-th detail screen opened from a grid.
 */
public class AdUtil {
	/**
	 * Public and not final, so either cycle can be changed while the app runs.
	 */
	public static int adPageCycle = 3;
	public static int adCycle = 3;

	public static void addBanner(Activity activity) {
		DebugUtil.debug("ad stand-in: banner on " + activity.getClass().getSimpleName());
	}

	public static void showShotAds(Context context) {
		DebugUtil.debug("ad stand-in: full-screen ad on " + context.getClass().getSimpleName());
	}
}

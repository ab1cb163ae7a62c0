/*
 * Helpers shared by the Robolectric tests. Some drive the main looper while background work runs,
 * and one lays a view out so its children exist. Others read the HTTP server at HttpHelp.HOST
 * directly, giving expected values to compare with what the app shows.
 */
package com.us.avatar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import com.us.avatar.entity.Avatar;
import com.us.avatar.util.HttpHelp;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Waits for the stand-in server's answers and reads its counts. */
public class TestHelp {
	public static void until(Callable<Boolean> done) throws Exception {
		// Polls for at most ten seconds, then fails the test.
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling first lets main-thread callbacks from background work run before the
			// condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting for the stand-in server");
			}
			Thread.sleep(20);
		}
	}

	/** Lets background work that should change nothing run its course. */
	public static void settle() throws Exception {
		// 25 rounds of 20 ms, about half a second in all, each followed by idling the main looper.
		for (int i = 0; i < 25; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Lays a view out tall enough to show all its cells. */
	public static void layout(View view) {
		// Exact 1080 by 20000 pixels, tall enough that no cell is left out for lack of space.
		view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
		view.layout(0, 0, 1080, 20000);
	}

	/** The stand-in's answer to a path such as "types". */
	public static String get(String path) throws Exception {
		try (InputStream in = new URL(HttpHelp.HOST + path).openStream()) {
			// The "\\A" delimiter makes the whole body one token. next() throws
			// NoSuchElementException on an empty body.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	public static String search(String title) throws Exception {
		return get("search?page=1&key=" + URLEncoder.encode(title, "UTF-8"));
	}

	/** The stand-in's record of the avatar with this title, with its counts. */
	public static JSONObject serverAvatar(String title) throws Exception {
		// Takes the first element of "list". This throws if the search matched nothing.
		return new JSONObject(search(title)).getJSONArray("list").getJSONObject(0);
	}

	public static Avatar avatar(String title) throws Exception {
		return Avatar.getPage(search(title)).getList().get(0);
	}
}

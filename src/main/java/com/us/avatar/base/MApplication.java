/*
 * Holds process-wide pieces: a static handle to the application, the "config" preferences, and the
 * single ImageLoader setup that every image view in the app uses.
 */
package com.us.avatar.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MApplication extends Application {
	/**
	 * Set in onCreate, which runs before any activity is created; getInstance returns null only
	 * before that.
	 */
	private static MApplication instance;
	public SharedPreferences sp;

	public static MApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Private preferences file "config"; it holds flags such as Constants.IS_DOWNLOAD.
		sp = getSharedPreferences("config", MODE_PRIVATE);
		// Images go to the disc cache by default: download and share copy the cached file.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).build();
		// The ImageLoader must be initialised once, before any displayImage call.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(options).build());
	}
}

/*
 * Application for tests that destroys any ImageLoader still inited from an earlier test before
 * MApplication.onCreate sets it up again.
 */
package com.us.avatar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us.avatar.base.MApplication;

/**
 * Robolectric makes a new Application for each test while ImageLoader stays one per JVM: this
 * lets each test's MApplication init it afresh, over that test's cache folder.
 */
public class TestApp extends MApplication {
	@Override
	public void onCreate() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		super.onCreate();
	}
}

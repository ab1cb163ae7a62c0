/*
 * Fixed names for the app's package and its APK file.
 */
package com.us.avatar.util;

public class AllConfig {
	public static final String apkName = "avatar.apk";
	public static final String appPackage = "com.us.avatar";
}

/*
 * Shared keys, one for an Intent extra and one for a preference, so the code that writes a value
 * and the code that reads it use the same name.
 */
package com.us.avatar.util;

public class Constants {
	/** Result extra of the detail screens: whether the avatar was downloaded there. */
	public static final String HAS_DOWNLOAD = "hasDownload";
	/** Preference: set after the first download, which shows the one-time dialog. */
	public static final String IS_DOWNLOAD = "isDownload";
}

/*
 * Replaces Robolectric's Toast.makeText so each toast carries a LinearLayout holding a TextView
 * with the text. That way, code adding its icon to the toast's view finds a layout to add to.
 */
package com.us.avatar;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toasts have no view, while a device's (for targets before 30) is a LinearLayout
 * around the text, which the detail screens add their icon to.
 */
@Implements(Toast.class)
public class ToastViewShadow extends ShadowToast {
	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// Creates the toast through the parent shadow, so ShadowToast still records it for
		// getTextOfLatestToast.
		Toast toast = ShadowToast.makeText(context, text, duration);
		LinearLayout view = new LinearLayout(context);
		TextView textView = new TextView(context);
		textView.setText(text);
		view.addView(textView);
		// Without this view, getView() would return null here.
		toast.setView(view);
		return toast;
	}
}

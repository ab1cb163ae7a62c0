/*
 * Shared screen helpers: loading and message dialogs, the folder on external storage, copying a
 * stream into a file, and the popup that lists sub-categories.
 */
package com.us.avatar.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.us.avatar.R;
import com.us.avatar.adapter.SubAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Util {

	public static Dialog createLoadingDialog(Context context) {
		// Uses the loading string resource as the message.
		return createLoadingDialog(context, context.getString(R.string.loading));
	}

	public static Dialog createLoadingDialog(Context context, String msg) {
		// Styled by R.style.dialog. The caller shows and dismisses it, as BaseActivity does.
		Dialog dialog = new Dialog(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		((TextView) view.findViewById(R.id.tv_loading)).setText(msg);
		dialog.setContentView(view);
		return dialog;
	}

	/**
	 * Shows the message with an OK button at once.
	 */
	public static Dialog createDialog(Context context, String msg) {
		// With a null listener, OK only closes the dialog.
		Dialog dialog = new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(R.string.ok, null).create();
		dialog.show();
		return dialog;
	}

	/**
	 * A confirm dialog for the caller to show: OK calls the listener, cancel only closes it.
	 */
	public static Dialog createDialog(Context context, String msg,
			DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(R.string.ok, listener)
				.setNegativeButton(R.string.cancel, null).create();
	}

	public static Dialog createConfrmDialog(Context context, String msg,
			DialogInterface.OnClickListener listener) {
		// The same as the three-argument createDialog.
		return createDialog(context, msg, listener);
	}

	/**
	 * External storage plus dir, made if missing. Null when the storage isn't mounted.
	 */
	public static String getStoragePath(String dir) {
		// Checked first, so missing storage gives null rather than a path that can't be written.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		// dir is appended as it is, so it must start with a slash; for example, "/头像大全/" gives
		// "<storage>/头像大全/".
		String path = Environment.getExternalStorageDirectory() + dir;
		// The result of mkdirs is ignored. A folder that already exists is fine, and the path is
		// returned even if the folder could not be made.
		new File(path).mkdirs();
		return path;
	}

	public static void saveImage(InputStream is, File file) throws IOException {
		// Both streams are closed on the way out, including the caller's input stream. After an
		// IOException the file may be left partly written.
		try (InputStream in = is; OutputStream os = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int len;
			// Copies 8 KB at a time; read returns -1 at the end of the stream.
			while ((len = in.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
		}
	}

	/**
	 * The sub-category popup: a grid over the whole width, filled by the adapter.
	 */
	public static PopupWindow getShowSubsPop(Context context,
			AdapterView.OnItemClickListener listener, SubAdapter adapter) {
		View view = LayoutInflater.from(context).inflate(R.layout.sub_pop, null);
		GridView gridView = (GridView) view.findViewById(R.id.gv_subs);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(listener);
		// The width fills the parent, and the height fits the grid's rows.
		return new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
}

package com.us.avatar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.us.avatar.adapter.DownloadedAdapter;
import com.us.avatar.util.Util;

import java.io.File;
import java.util.ArrayList;

/**
 * 我下载的: the pictures saved in the storage folder, as "file://" URLs.
 */
@SuppressLint("NewApi")
public class DownloadedActivity extends FragmentActivity {
	/**
	 * Static so removeFile can reach it without an instance; it holds the adapter of the most
	 * recently created screen.
	 */
	private static DownloadedAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type);
		setTitle("我下载的");
		GridView gridView = (GridView) findViewById(R.id.gv_type);
		adapter = new DownloadedAdapter(this);
		gridView.setAdapter(adapter);

		ArrayList<String> list = new ArrayList<String>();
		String path = Util.getStoragePath("/头像大全/");
		// Unmounted storage gives a null path, and an unreadable folder gives null from listFiles;
		// either way the list stays empty. Files keep the order that listFiles returns.
		File[] files = path == null ? null : new File(path).listFiles();
		if (files != null) {
			for (File file : files) {
				list.add("file://" + file.getPath());
			}
		}
		adapter.refresh(list);
	}

	/**
	 * Takes a deleted picture out of the shown list.
	 */
	public static void removeFile(String url) {
		// Works only after a DownloadedActivity has been created, since adapter is null until
		// then.
		adapter.remove(url);
	}
}

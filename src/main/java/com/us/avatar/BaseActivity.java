/*
 * Shared base for activity screens: a full-screen loading dialog for a first load, a footer for a
 * load of more, and a centred short toast. Subclasses call loadStart before a request and loadEnd
 * when its answer arrives. The public isLoading is true between the two calls, and loadStart does
 * nothing while it is set.
 */
package com.us.avatar;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.us.avatar.util.Util;

/**
 * The loading indicators and toast of BaseFragment, for screens that are activities. A screen
 * that loads more sets footer to the footer view of its layout.
 */
public abstract class BaseActivity extends FragmentActivity {
	/**
	 * This activity, set in onCreate; null before that.
	 */
	Activity context;
	View footer;
	/**
	 * Made on the first load that isn't a load of more, then reused for every later one.
	 */
	Dialog loadingDialog;
	public boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	protected void showToastCenter(String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void loadStart(boolean isLoadMore) {
		// A second loadStart before loadEnd is ignored, so the first request's indicator stays as
		// it is.
		if (!isLoading) {
			isLoading = true;
			if (isLoadMore) {
				// Needs footer to be set first, or this throws.
				footer.setVisibility(View.VISIBLE);
			} else {
				if (loadingDialog == null) {
					loadingDialog = Util.createLoadingDialog(context);
				}
				loadingDialog.show();
			}
		}
	}

	public void loadEnd() {
		isLoading = false;
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// Runs on every loadEnd, so every subclass that calls loadEnd must set footer, even one
		// that never loads more.
		footer.setVisibility(View.GONE);
	}

	/**
	 * Package-private, so only subclasses in this package can implement it.
	 */
	abstract void findViews();
}

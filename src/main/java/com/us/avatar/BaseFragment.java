/*
 * Base for list fragments that shows one loading indicator at a time: a centered dialog for a
 * first load, or a footer view for loading more. Subclasses call loadStart before a request and
 * loadEnd when it finishes, and the public isLoading flag blocks overlapping loads in between.
 */
package com.us.avatar;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.us.avatar.util.Util;

public class BaseFragment extends Fragment {
	Activity context;
	View footer;
	Dialog loadingDialog;
	public boolean isLoading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		// Inflated detached and hidden; a subclass may replace footer with a view from its own
		// layout.
		footer = LayoutInflater.from(context).inflate(R.layout.footer_view, null);
		footer.setVisibility(View.GONE);
	}

	protected void showToastCenter(String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Does nothing while a load is in progress; the dialog is built lazily on first use and reused
	 * afterwards.
	 */
	public void loadStart(boolean isLoadMore) {
		if(!isLoading){
			isLoading = true;
			if(isLoadMore){
				footer.setVisibility(View.VISIBLE);
			}else{
				if(loadingDialog != null){
					loadingDialog.show();
				}else{
					loadingDialog = Util.createLoadingDialog(context);
					loadingDialog.show();
				}
			}		
		}
	}

	public void loadEnd() {
		isLoading = false;
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		footer.setVisibility(View.GONE);
	}
}

/*
 * Shows a grid of Avatar thumbnails with a download-count label, backed by an internal list that
 * refresh replaces and loadMore appends to. Each image loads through ImageLoader with a
 * placeholder and a spinner, and a failure shows a toast. A tap records the position in
 * clickPosition and opens SimpleDetailActivity for a result, passing the Avatar and a showAd flag
 * from a tap counter. When the result comes back, the host can call refreshDownloadCount to bump
 * the count of the avatar that was tapped.
 */
package com.us.avatar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.us.avatar.R;
import com.us.avatar.SimpleDetailActivity;
import com.us.avatar.entity.Avatar;
import com.us.avatar.util.AdUtil;
import com.us.avatar.util.DeviceUtil;

import java.util.ArrayList;

/**
 * Grid of Avatar thumbnails with download counts. It is built from either an Activity or a
 * Fragment. Wherever both are checked, the Fragment is used when set.
 */
public class ImageAdapter extends BaseAdapter {
	private ArrayList<Avatar> list ;
	/**
	 * Taps since the last ad was flagged; it is compared with AdUtil.adCycle in gotoSimpleDetail
	 * and shared by every cell.
	 */
	int count = 0;
	int dWidth,dHeight;
	Drawable drawable;
	boolean checked = false ;
	Activity activity;
	Fragment fragment;
	/**
	 * Index of the last tapped cell, used by refreshDownloadCount; it stays 0 until the first tap.
	 */
	private int clickPosition = 0;

	public ImageAdapter(Activity context) {
		this.activity = context;
		drawable = context.getResources().getDrawable(R.drawable.load_default);
		DeviceUtil util = new DeviceUtil(context);
		dWidth = util.getDisplayWidth();
		dHeight = util.getDisplayHeight();
		list = new ArrayList<Avatar>();
	}
	
	public ImageAdapter(Fragment fragment) {
		this.fragment = fragment;
		drawable = fragment.getResources().getDrawable(R.drawable.load_default);
		DeviceUtil util = new DeviceUtil(fragment.getActivity());
		dWidth = util.getDisplayWidth();
		dHeight = util.getDisplayHeight();
		list = new ArrayList<Avatar>();
	}
	
	/**
	 * Returns the internal list itself, so the caller's edits change the adapter's data without a
	 * redraw.
	 */
	public ArrayList<Avatar> getList() {
		return list;
	}

	public void refresh(ArrayList<Avatar> list) {
		this.list.clear();
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}
	
	public void loadMore(ArrayList<Avatar> list) {
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}
	/**
	 * Uses the index saved at tap time, so the list must not have been replaced in between, or a
	 * different avatar (or none) is updated.
	 */
	public void refreshDownloadCount() {
		Avatar avatar = list.get(clickPosition);
		avatar.setDownloadCount(avatar.getDownloadCount()+1);
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView == null) {
			holder = new Holder();
			// With a Fragment, its host activity supplies the inflater.
			if(fragment!=null){
				convertView  =  LayoutInflater.from(fragment.getActivity()).inflate(R.layout.image_item, null);
			}else{
				convertView  =  LayoutInflater.from(activity).inflate(R.layout.image_item, null);
			}
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.row_icon);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.album_title);
			holder.tvCount = (TextView) convertView.findViewById(R.id.pic_count);
			holder.spinner = (ProgressBar) convertView.findViewById(R.id.pb_load);
			
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
		final Avatar bean = list.get(position);
		// The count is wrapped in fixed Chinese text, e.g. a count of 5 gives 下载5次.
		holder.tvCount.setText("下载"+bean.getDownloadCount()+"次");
        ImageLoader.getInstance().displayImage(bean.getBurl(), holder.ivIcon,new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				FrameLayout.LayoutParams lp=(FrameLayout.LayoutParams)holder.ivIcon.getLayoutParams();
		        // Same sizing as the other grids: height is half the display width, truncated.
		        lp.height=(int) (dWidth / 2.0);
		        holder.ivIcon.setLayoutParams(lp);
				holder.ivIcon.setImageDrawable(drawable);
				holder.spinner.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				String message = null;
				System.out.println("imageUri is :"+imageUri);
				switch (failReason.getType()) {
					case IO_ERROR:
						message = "Input/Output error";
						break;
					case DECODING_ERROR:
						message = "can not be decoding";
						break;
					case NETWORK_DENIED:
						message = "Downloads are denied";
						break;
					case OUT_OF_MEMORY:
						message = "内存不足";
						break;
					default:
						break;
				}
				// The toast context comes from the Fragment when one is set, otherwise from the
				// Activity.
				if(fragment != null){
					Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
				}
				
				holder.spinner.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				holder.spinner.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		gotoSimpleDetail(position);
        	}
        });
		return convertView;
	}

	private void gotoSimpleDetail(int position) {
		// Saved before launching so refreshDownloadCount can find this avatar once the detail
		// screen returns.
		clickPosition = position;
		if(fragment != null){
			 Intent intent = new Intent(fragment.getActivity(), SimpleDetailActivity.class);
	   		   	// With adCycle 3, taps one to three send false while count climbs to 3, tap four
	   		   	// sends true and resets count to 0, so every fourth tap flags the ad; with adCycle
	   		   	// 0 every tap flags it.
	   		   	if(count==AdUtil.adCycle){
	   		   		intent.putExtra("showAd", true);
	   		   		count=0;
	   		   	}else{
	   		   		count++;
	   		   		intent.putExtra("showAd", false);
	   		   	}
	   		   intent.putExtra("avatar", list.get(position));
		   // Started from the Fragment, so the result goes to the Fragment's onActivityResult
		   // rather than the activity's.
		   fragment.startActivityForResult(intent, 0);
	   }else{
		   Intent intent = new Intent(activity, SimpleDetailActivity.class);
 		   if(count==AdUtil.adCycle){
 			   intent.putExtra("showAd", true);
 			   count=0;
 		   }else{
 			   count++;
 			   intent.putExtra("showAd", false);
 		   }
 		   intent.putExtra("avatar", list.get(position));
 		   activity.startActivityForResult(intent, 0);
	   }
	}

	class Holder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvCount;
        public ProgressBar spinner;
    }
}

/*
 * Shows a grid of image URLs, each loaded through ImageLoader with a placeholder and a spinner.
 * The adapter owns its list: refresh copies entries in and remove drops one by value. Tapping a
 * cell opens DownloadDetailActivity for a result with that cell's URL, so the host activity can
 * later call remove for a deleted item.
 */
package com.us.avatar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.us.avatar.DownloadDetailActivity;
import com.us.avatar.R;
import com.us.avatar.util.DeviceUtil;

import java.util.ArrayList;

public class DownloadedAdapter extends BaseAdapter {
	private ArrayList<String> list ;
	int count = 0;
	int dWidth,dHeight;
	Drawable drawable;
	boolean checked = false ;
	Activity activity;

	public DownloadedAdapter(Activity context) {
		this.activity = context;
		drawable = context.getResources().getDrawable(R.drawable.load_default);
		DeviceUtil util = new DeviceUtil(context);
		dWidth = util.getDisplayWidth();
		list = new ArrayList<String>();
	}
	
	/**
	 * Clears and copies the given entries, so later changes to the caller's list do not reach the
	 * adapter until refresh is called again.
	 */
	public void refresh(ArrayList<String> list) {
		this.list.clear();
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}
	/**
	 * Removes only the first entry equal to url; if none matches, the list is unchanged but the
	 * grid is still redrawn.
	 */
	public void remove(String url) {
		list.remove(url);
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
		// A new cell is inflated once and its views are cached in a Holder tag; recycled cells
		// reuse that Holder.
		if(convertView == null) {
			holder = new Holder();
			convertView  =  LayoutInflater.from(activity).inflate(R.layout.image_item, null);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.row_icon);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.album_title);
			holder.tvCount = (TextView) convertView.findViewById(R.id.pic_count);
			holder.spinner = (ProgressBar) convertView.findViewById(R.id.pb_load);
			
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
		final String bean = list.get(position);
		// The count label from the shared image_item layout is hidden because this grid has no
		// count to show.
		holder.tvCount.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(bean, holder.ivIcon,new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				FrameLayout.LayoutParams lp=(FrameLayout.LayoutParams)holder.ivIcon.getLayoutParams();
		        // Cell height is half the display width, truncated to an int, e.g. 1080 px wide
		        // gives 540 px; the cast assumes row_icon sits in a FrameLayout.
		        lp.height=(int) (dWidth / 2.0);
		        holder.ivIcon.setLayoutParams(lp);
				holder.ivIcon.setImageDrawable(drawable);
				holder.spinner.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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
        // The listener is set on every bind so a recycled cell opens its current position, not the
        // one it first showed.
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		gotoDownloadDetail(position);
        	}
        });
		return convertView;
	}
    private void gotoDownloadDetail(int position) {
       Intent intent = new Intent(activity, DownloadDetailActivity.class);
       intent.putExtra("url", list.get(position));
       // Request code 0; the result arrives in the activity passed to the constructor.
       activity.startActivityForResult(intent, 0);
	}

	class Holder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvCount;
        public ProgressBar spinner;
    }
}

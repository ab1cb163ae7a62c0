/*
 * Shows category tiles, each with a title and an image loaded through ImageLoader behind a
 * placeholder and a progress bar. refresh replaces and loadMore appends to an internal list that
 * the adapter owns. Tapping an image starts TypeDetailActivity with that Type as an extra. The
 * context given to the constructor inflates the rows, shows the toasts and starts the activity;
 * TypeFragment passes its activity.
 */
package com.us.avatar.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.us.avatar.R;
import com.us.avatar.TypeDetailActivity;
import com.us.avatar.entity.Type;

import java.util.ArrayList;

public class TypeAdapter extends BaseAdapter {
	private ArrayList<Type> list ;
	Dialog dialog = null;
	private Context context;
	public TypeAdapter(Context context) {
		this.context = context;
		list = new ArrayList<Type>();
	}
	
	/**
	 * Copies the given entries into the owned list; a null argument would throw at addAll.
	 */
	public void refresh(ArrayList<Type> list) {
		this.list.clear();
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}
	
	public void loadMore(ArrayList<Type> list) {
		this.list.addAll(list);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView == null) {
			holder = new Holder();
			convertView  =  LayoutInflater.from(context).inflate(R.layout.type_item, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
			holder.ivType = (ImageView) convertView.findViewById(R.id.image);
			holder.pbLoad = (ProgressBar) convertView.findViewById(R.id.pb_load);
			
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
		final Type bean = list.get(position);
		holder.tvTitle.setText(bean.getTitle());
        ImageLoader.getInstance().displayImage(bean.getUrl(), holder.ivType,new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				holder.pbLoad.setVisibility(View.VISIBLE);
				// The placeholder is set at load start so a recycled tile does not show its
				// previous category's image.
				holder.ivType.setImageResource(R.drawable.load_default);
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				String message;
				// Only OUT_OF_MEMORY and UNKNOWN failures raise a toast; other failures just hide
				// the progress bar.
				switch (failReason.getType()) {
					case OUT_OF_MEMORY:
						message = "内存不足";
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
						break;
					case UNKNOWN:
						message = "Unknown error";
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
				}
				holder.pbLoad.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				holder.pbLoad.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});
        // The listener captures this bind's Type, so a recycled tile opens the category it
        // currently shows.
        holder.ivType.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		goToType(bean);
        	}
        });
		return convertView;
	}

	private void goToType(Type bean) {
		Intent intent = new Intent(context,TypeDetailActivity.class);
		// The Type is passed in the intent through putExtra, which accepts only Serializable or
		// Parcelable objects.
		intent.putExtra("type", bean);
		context.startActivity(intent);
	}

	class Holder {
        public ImageView ivType;
        public TextView tvTitle;
        public ProgressBar pbLoad;
    }
}

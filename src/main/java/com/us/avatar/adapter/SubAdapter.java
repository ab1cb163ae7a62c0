/*
 * Lists sub-category labels, always led by a fixed "全部" entry, and draws the entry at index in
 * dark red and the rest in the normal color. Entry positions include that leading entry, so
 * callers must offset by one when mapping back to their own list.
 */
package com.us.avatar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.avatar.R;

import java.util.ArrayList;

public class SubAdapter extends BaseAdapter {
	private ArrayList<String> list;
	private Context context;
	public SubAdapter(Context context) {
		this.context = context;
		list = new ArrayList<String>();
	}
	
	public void refresh(ArrayList<String> list) {
		this.list.clear();
		// Added on every refresh, so a null or empty input still leaves this one entry.
		this.list.add("全部");
		if(list!=null)
		{
			this.list.addAll(list);
		}
		this.notifyDataSetChanged();
	}
	
	/**
	 * Appends after the existing entries without adding the leading entry again.
	 */
	public void loadMore(ArrayList<String> list) {
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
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
			convertView  =  LayoutInflater.from(context).inflate(R.layout.sub_item, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.children_type);
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
		String bean = list.get(position);
		holder.tvTitle.setText(bean);
		// Comparing with index recolors recycled rows on each bind; the default index 0 highlights
		// the leading entry.
		if(position == index) {
			holder.tvTitle.setTextColor(context.getResources().getColor(R.color.dark_red));
		}else {
			holder.tvTitle.setTextColor(context.getResources().getColor(R.color.sub_nor));
		}
		return convertView;
	}

	/**
	 * 要高亮的选项
	 */
	private int index = 0;

	/**
	 * 设置高亮的选项
	 * 
	 * @param index
	 */
	public void setIndex(int index) {
		this.index = index;
		this.notifyDataSetChanged();
	}

	class Holder {
		public TextView tvTitle;
	}
}

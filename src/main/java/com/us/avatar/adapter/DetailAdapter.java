/*
 * Pages through a list of Avatar objects, building one ImageFragment per entry when the pager asks
 * for it; the list passed in is stored by reference, not copied, and getAvatar reads the entry
 * behind a page.
 */
package com.us.avatar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.us.avatar.ImageFragment;
import com.us.avatar.entity.Avatar;

import java.util.ArrayList;

public class DetailAdapter extends FragmentPagerAdapter{
	 int position;  
	 private ArrayList<Avatar> list ;

	public DetailAdapter(FragmentManager fm,ArrayList<Avatar> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		return new ImageFragment(list.get(position));
	}

	@Override
	public int getCount() {
		return list.size();
	}
	public Avatar getAvatar(int position) {
		return list.get(position);
	}
}

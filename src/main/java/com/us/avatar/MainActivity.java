/*
 * The two pages and the two action bar tabs point at each other by position: picking a tab moves
 * the pager, and swiping the pager selects the matching tab. The options menu holds a search box
 * that opens SearchResultActivity with the submitted text under "key". It also holds items that
 * open the downloads screen and the settings screen.
 */
package com.us.avatar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

/**
 * The start: the hot list and the categories in a pager, switched by two action bar tabs.
 */
@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements ActionBar.TabListener {
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Index order is the tab order: 0 is the hot list and 1 the categories.
		// FragmentPagerAdapter tags each page it adds "android:switcher:<pager id>:<position>",
		// and it calls getItem only for a position that has no fragment yet.
		final Fragment[] fragments = { new GoodFragment(), new TypeFragment() };
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}
		});
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Tabs must be added in the same order as fragments, because both listeners pass the
		// position straight across.
		actionBar.addTab(actionBar.newTab().setText("热门").setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("分类").setTabListener(this));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the selected tab in step after a swipe.
				actionBar.setSelectedNavigationItem(position);
			}
		});
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The tab position, 0 or 1, is the same index the pager uses.
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setQueryHint(getString(R.string.search_hint));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				Intent intent = new Intent(MainActivity.this, SearchResultActivity.class);
				intent.putExtra("key", query);
				startActivity(intent);
				// Returning true marks the submit as handled.
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Returning false leaves text changes to the SearchView; nothing is searched until
				// the query is submitted.
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_album:
			startActivity(new Intent(this, DownloadedActivity.class));
			return true;
		case R.id.action_settings:
			startActivity(new Intent(this, SettingActivity.class));
			return true;
		}
		// Every other item, home included, goes to the default handling.
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Shows a paged grid of avatars that match the search text from the "key" extra, with that text in
 * the title. onCreate attaches an adapter to the grid and asks for the first page. Each later page
 * is asked for when scrolling stops at the last cell. getImageList requests the number after the
 * current page, and its reply replaces the shared page field, so the next request continues from
 * there. A download flag handed back to onActivityResult refreshes the adapter's download counts.
 */
package com.us.avatar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.GridView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.us.avatar.adapter.ImageAdapter;
import com.us.avatar.entity.Avatar;
import com.us.avatar.entity.Page;
import com.us.avatar.util.AdUtil;
import com.us.avatar.util.Constants;
import com.us.avatar.util.DebugUtil;
import com.us.avatar.util.HttpHelp;

import org.apache.http.Header;

public class SearchResultActivity extends BaseActivity{
	private ImageAdapter adapter;
	Page<Avatar> page;
	GridView gridView;
	private String key = "";
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type_detail);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		key = getIntent().getStringExtra("key");
		setTitle("搜索“"+key+"”的结果");
		page = new Page<Avatar>();
		gridView = (GridView) findViewById(R.id.hot_list);
		adapter = new ImageAdapter(this);
		gridView.setAdapter(adapter);
		footer = findViewById(R.id.footer_view);
		
		// Asks for the next page only when scrolling has stopped, the last cell is visible and
		// isLoading is not set.
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() -1 && !isLoading) {
					DebugUtil.debug("===load more== currentPage = "+page.getPage());
					getImageList();
				}
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		getImageList();
		AdUtil.addBanner(context);
	};
	
	void findViews(){
		
	};


	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	private void getImageList(){
		// A page number of 0 means nothing has loaded yet, so loadStart gets false; every later
		// page passes true.
		if(page.getPage() == 0){
			loadStart(false);
		}else{
			loadStart(true);
		}				
		HttpHelp.getInsence().searchList(key,page.getPage() + 1, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] bytes) {
				loadEnd();
				String resJson = new String(bytes);
				page = Avatar.getPage(resJson);
				// A reply numbered 1 replaces the grid contents; any other number is appended. For
				// example, after page 1 the next scroll requests page 2 and appends it.
				if(page.getPage() == 1){
					adapter.refresh(page.getList());
				}else{
					adapter.loadMore(page.getList());
				}
				
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				error.printStackTrace();
				loadEnd();
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The data intent may be null. Only a true HAS_DOWNLOAD extra triggers the refresh, and
		// SimpleDetailActivity returns one after a save.
		boolean hasDownload = data != null && data.getBooleanExtra(Constants.HAS_DOWNLOAD, false);
		if(hasDownload){
			adapter.refreshDownloadCount();
		}
		super.onActivityResult(requestCode, resultCode, data);
	};
}

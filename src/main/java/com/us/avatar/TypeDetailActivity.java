/*
 * Shows a paged grid of avatars for one category, passed as a serialized "type" extra, optionally
 * narrowed to a subtype picked from a drop-down popup. Paging works as in the search screen:
 * getImageList requests the page after the current one, and the reply replaces the shared page
 * field. Picking a subtype resets page, changes sub and reloads. sub is also checked when each
 * reply arrives, so stale replies are dropped. A shot ad appears when a reply's page number is a
 * multiple of AdUtil.adPageCycle.
 */
package com.us.avatar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.us.avatar.adapter.ImageAdapter;
import com.us.avatar.adapter.SubAdapter;
import com.us.avatar.entity.Avatar;
import com.us.avatar.entity.Page;
import com.us.avatar.entity.Type;
import com.us.avatar.util.AdUtil;
import com.us.avatar.util.Constants;
import com.us.avatar.util.DebugUtil;
import com.us.avatar.util.HttpHelp;
import com.us.avatar.util.Util;

import org.apache.http.Header;

public class TypeDetailActivity extends BaseActivity{
	private ImageAdapter adapter;
	private Type type;
	
	Page<Avatar> page;
	
	private PopupWindow popupWindow;
	private SubAdapter subAdapter;
	GridView gridView;
	private MenuItem showSubItem;
	
	private String sub = "";
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type_detail);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		type = (Type) getIntent().getSerializableExtra("type");
		setTitle(type.getTitle());
		page = new Page<Avatar>();
		
		
		gridView = (GridView) findViewById(R.id.hot_list);
		adapter = new ImageAdapter(this);
		gridView.setAdapter(adapter);
		
		footer = findViewById(R.id.footer_view);
		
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
				// Any scroll closes the filter popup; the null check covers scroll callbacks that
				// come before onCreate assigns the popup.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				
			}
		});
		
		getImageList();
		
		subAdapter = new SubAdapter(context);
		// The popup lists these subtypes; mOnItemClickListener treats row 0 as all subtypes and
		// row n as subtype n-1.
		subAdapter.refresh(type.getSubTypes());
		popupWindow = Util.getShowSubsPop(context,mOnItemClickListener,subAdapter);
		AdUtil.addBanner(context);

	};
	
	
	
	  @Override  
	    public boolean onCreateOptionsMenu(Menu menu) {  
	        // Inflate the menu; this adds items to the action bar if it is present.  
	        getMenuInflater().inflate(R.menu.subtype, menu);
	        // The first menu item is kept so its title can show the chosen subtype.
	        showSubItem = menu.getItem(0);
	        return true;  
	    }  
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		// Both menu ids toggle the same popup, anchored below the action_subs view.
		case R.id.show_type:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}else{
				popupWindow.showAsDropDown(findViewById(R.id.action_subs));
			}
			break;
			
		case R.id.action_subs:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}else{
				popupWindow.showAsDropDown(findViewById(R.id.action_subs));
			}
			break;
			
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	private void getImageList(){
		if(page.getPage() == 0){
			loadStart(false);
		}else{
			loadStart(true);
		}				
		// An empty sub means all subtypes. A reply for a subtype no longer chosen is dropped.
		final String requestSub = sub;
		HttpHelp.getInsence().getListByType(page.getPage() + 1, type.getId(),sub, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] bytes) {
				if (!requestSub.equals(sub)) {
					return;
				}
				loadEnd();
				String resJson = new String(bytes);
				page = Avatar.getPage(resJson);
				if(page.getPage() == 1){
					adapter.refresh(page.getList());
				}else{
					adapter.loadMore(page.getList());
				}
				
				// For example, with a cycle of 3 the ad shows after pages 3, 6 and 9.
				if(page.getPage() % AdUtil.adPageCycle == 0){
					AdUtil.showShotAds(context);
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
	
	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The page is reset before the new request, so the request number comes from the reset
			// page rather than continuing the old listing.
			page.init();
			if(position == 0){
				sub = "";
				getImageList();
				showSubItem.setTitle("全部");
			}else{
				// Row 0 is the all-subtypes entry, so row n maps to list index n-1; row 2 picks
				// the second subtype.
				sub = type.getSubTypes().get(position -1);
				getImageList();
				showSubItem.setTitle(sub);
			}
			
			subAdapter.setIndex(position);
			popupWindow.dismiss();
			// Scrolls back to the top, because the reloaded list starts again from its first page.
			gridView.setSelection(0); 
		}
	};

	void findViews(){
		
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// The data intent may be null; only a true HAS_DOWNLOAD extra, as SimpleDetailActivity
		// returns after a save, refreshes the counts.
		boolean hasDownload = data != null && data.getBooleanExtra(Constants.HAS_DOWNLOAD, false);
		if(hasDownload){
			adapter.refreshDownloadCount();
		}
		super.onActivityResult(requestCode, resultCode, data);
	};
}

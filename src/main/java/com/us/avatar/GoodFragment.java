/*
 * Grid of avatars fetched page by page over HTTP, with infinite scroll. getImageList requests the
 * page after the current one, and the response replaces page. Page 1 refreshes the adapter and
 * later pages append to it. The adapter is a public static so DetailActivity can page through the
 * same list. The inherited isLoading flag keeps the scroll listener from starting a second request
 * while one is pending.
 */
package com.us.avatar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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

public class GoodFragment extends BaseFragment {

	/**
	 * Replaced each time the view is created; DetailActivity reads its list, so it must exist
	 * before that screen opens.
	 */
	public static ImageAdapter adapter;
	GridView gridView;
	Page<Avatar> page;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hot, null);
		page = new Page<Avatar>();
		gridView = (GridView) view.findViewById(R.id.hot_list);
		adapter = new ImageAdapter(this);
		gridView.setAdapter(adapter);
		// Replaces the footer inflated in BaseFragment with the one in this layout, so
		// loadStart(true) shows the in-layout footer.
		footer = view.findViewById(R.id.footer_view);
		gridView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page only when scrolling stops with the last item visible and no
				// request is pending.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					// 判断是否滚动到底部
					if (view.getLastVisiblePosition() == view.getCount() - 1 && !isLoading) {
						// 加载更多功能的代码
						DebugUtil.debug("===load more== currentPage = " + page.getPage());
						getImageList();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		
		getImageList();
		return view;
	}

	private void getImageList() {
		// A fresh Page starts at page 0, so the first request uses the dialog and asks for page 1;
		// after page 3 has loaded, the next request asks for 4 with the footer.
		if (page.getPage() == 0) {
			loadStart(false);
		} else {
			loadStart(true);
		}
		HttpHelp.getInsence().getHotList(page.getPage() + 1,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] bytes) {
						loadEnd();
						String resJson = new String(bytes);
						page = Avatar.getPage(resJson);
						if (page.getPage() == 1) {
							adapter.refresh(page.getList());
						} else {
							adapter.loadMore(page.getList());
						}
						// If adPageCycle were 3, ads would show after pages 3, 6, 9 and so on.
						if (page.getPage() % AdUtil.adPageCycle == 0) {
							AdUtil.showShotAds(context);
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						error.printStackTrace();
						// page is left unchanged on failure, so the next scroll to the bottom
						// retries the same page number.
						loadEnd();
					}
				});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result intent counts as no download.
		boolean hasDownload = data != null && data.getBooleanExtra(
				Constants.HAS_DOWNLOAD, false);
		if(hasDownload){
			adapter.refreshDownloadCount();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}

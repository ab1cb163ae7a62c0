/*
 * Builds the server requests. Each method adds its query parameters and sends a GET to HOST plus a
 * path, and the caller's handler gets the answer. The two count calls use a handler of their own
 * and ignore the answer, except to log a failure. Every caller shares the single client through
 * getInsence.
 */
package com.us.avatar.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * All calls to the avatar server, over one AsyncHttpClient. Answers reach the handlers on the
 * calling thread's looper.
 */
public class HttpHelp {
	/** The server; the stand-in in stubs/ listens here. */
	public static final String HOST = "http://127.0.0.1:8765/";

	private static HttpHelp instance;
	/**
	 * Shared by every request, since only one HttpHelp is ever made.
	 */
	private AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * Synchronized so that two threads calling it for the first time at once still get the same
	 * instance.
	 */
	public static synchronized HttpHelp getInsence() {
		if (instance == null) {
			instance = new HttpHelp();
		}
		return instance;
	}

	public void getTypes(AsyncHttpResponseHandler handler) {
		client.get(HOST + "types", handler);
	}

	/**
	 * For a GET the parameters go into the query string; for example, page 2 requests HOST +
	 * "hot?page=2".
	 */
	public void getHotList(int page, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		client.get(HOST + "hot", params, handler);
	}

	/**
	 * An empty sub means every sub-category of the type.
	 */
	public void getListByType(int page, int typeId, String sub, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("type", typeId);
		params.put("sub", sub);
		client.get(HOST + "list", params, handler);
	}

	public void searchList(String key, int page, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("key", key);
		params.put("page", page);
		client.get(HOST + "search", params, handler);
	}

	public void clickCount(int id) {
		count("click", id);
	}

	public void downloadCount(int id) {
		count("download", id);
	}

	/**
	 * what is the path, either "click" or "download". Nothing comes back to the caller, so a
	 * failed count is only logged and is never retried.
	 */
	private void count(String what, int id) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		client.get(HOST + what, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				DebugUtil.debug("count failed: " + error);
			}
		});
	}
}

/*
 * Shows a grid of categories fetched over HTTP. onCreateView inflates the layout, attaches a
 * TypeAdapter to the grid and only then starts the request, because the success callback writes
 * into that adapter. On success the response body is parsed into Type objects and handed to the
 * adapter. On failure the loading state is ended and the grid keeps what it had.
 */
package com.us.avatar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.us.avatar.adapter.TypeAdapter;
import com.us.avatar.entity.Type;
import com.us.avatar.util.HttpHelp;

import java.util.ArrayList;

import org.apache.http.Header;

public class TypeFragment extends BaseFragment {
	private Context context;
	private TypeAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.type, null);
		GridView gv = (GridView) view.findViewById(R.id.gv_type);
		adapter = new TypeAdapter(getActivity());
		gv.setAdapter(adapter);
		// Must run after the adapter is assigned, since onSuccess calls adapter.refresh.
		getTypeList();
		return view;
	}

	private void getTypeList() {
		loadStart(false);
		HttpHelp.getInsence().getTypes(new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				loadEnd();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				loadEnd();
				// The body is decoded with the platform default charset before parsing.
				ArrayList<Type> list = Type.getTypeList(new String(responseBody));
				adapter.refresh(list);
			}
		});
	}
}

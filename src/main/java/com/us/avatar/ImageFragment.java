/*
 * Shows one avatar's burl image in a PhotoView, which adds pinch zoom. The image comes through the
 * shared ImageLoader, using the app's default options.
 */
package com.us.avatar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us.avatar.entity.Avatar;

import uk.co.senab.photoview.PhotoView;

/**
 * One page of DetailActivity: the avatar's big image, zoomable.
 */
public class ImageFragment extends Fragment {
	/**
	 * Set by the constructor and read in onCreateView, so it must not be null.
	 */
	private Avatar avatar;

	public ImageFragment(Avatar avatar) {
		this.avatar = avatar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the layout params on the root of image_view are not applied.
		View view = inflater.inflate(R.layout.image_view, null);
		PhotoView photoView = (PhotoView) view.findViewById(R.id.row_image);
		ImageLoader.getInstance().displayImage(avatar.getBurl(), photoView);
		return view;
	}
}

/*
 * Shows one image full screen, and the image can be zoomed. newInstance puts the address in the
 * arguments. onCreate reads it back, builds the view and makes a tap close the host activity.
 * onActivityCreated then loads the image. An empty address shows a toast. An address that starts
 * with "http" or "file:" goes to ImageLoaderManager with a ShowImageLoadListener, and any other
 * address is decoded as a local file path.
 */
package com.velrerel.laohu.community;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.ImageLoaderManager;

public class ImageFragment extends Fragment {
	private String imageUrl;
	private ImageView imageView;
	private View rootView;
	private android.app.Activity activity;
	uk.co.senab.photoview.PhotoViewAttacher photoAttacher;
	ProgressBar progressBar;

	/**
	 * The URL is stored under "url". onCreate reads it back and gives null if no arguments were set.
	 */
	public static ImageFragment newInstance(String url) {
		ImageFragment fragment = new ImageFragment();
		Bundle args = new Bundle();
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns the view built in onCreate, so it is the same for every call.
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		imageUrl = this.getArguments() != null ? this.getArguments().getString("url") : null;
		rootView = View.inflate(activity,R.layout.fragment_show_image, null);
		imageView = (ImageView) rootView.findViewById(R.id.iv_show_image);
		// PhotoViewAttacher adds zooming to the plain ImageView.
		photoAttacher = new uk.co.senab.photoview.PhotoViewAttacher(imageView);
		// A tap on the image closes the viewer.
		photoAttacher.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {

			@Override
			public void onPhotoTap(View view, float x, float y) {
				getActivity().finish();
			}
		});
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (TextUtils.isEmpty(imageUrl)) {
			Toast.makeText(this.getActivity(),"加载图片失败", Toast.LENGTH_SHORT).show();
		} else if (imageUrl.startsWith("http")||imageUrl.startsWith("file:")) {
			ImageLoaderManager.getInstance(
					this.getActivity()).displayImageWithOptions(
					imageView,
					imageUrl,
					new ShowImageLoadListener(this));
		}else {
			// The file is decoded on the calling thread, with no progress display.
			imageView.setImageBitmap(BitmapFactory.decodeFile(imageUrl));
		}
	}
}

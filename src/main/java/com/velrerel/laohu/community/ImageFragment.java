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

/**
 * Shows one image from a URL or local path. a() returns the rootView built in d() and inflates
 * nothing itself.
 */
public class ImageFragment extends Fragment {
	private String imageUrl;
	private ImageView imageView;
	private View rootView;
	private android.support.v4.app.h activity;
	d.a.a.a.d_2 photoAttacher;
	ProgressBar progressBar;

	/**
	 * The URL is stored under "url". d() reads it back and gives null if no arguments were set.
	 */
	public static ImageFragment newInstance(String url) {
		ImageFragment fragment = new ImageFragment();
		Bundle args = new Bundle();
		args.putString("url", url);
		fragment.b(args);
		return fragment;
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return rootView;
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		activity = this.c();
		imageUrl = this.b() != null ? this.b().getString("url") : null;
		rootView = View.inflate(activity,R.layout.fragment_show_image, null);
		imageView = (ImageView) rootView.findViewById(R.id.iv_show_image);
		photoAttacher = new d.a.a.a.d_2(imageView);
		// A tap on the image closes the viewer.
		photoAttacher.a(new d.a.a.a.i() {

			@Override
			public void a(View view, float x, float y) {
				c().finish();
			}
		});
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
	}

	@Override
	public void e(Bundle savedInstanceState) {
		super.e(savedInstanceState);
		// A null or empty URL shows a failure toast and leaves the image blank.
		if (TextUtils.isEmpty(imageUrl)) {
			Toast.makeText(this.c(),"加载图片失败", Toast.LENGTH_SHORT).show();
		} else if (imageUrl.startsWith("http")||imageUrl.startsWith("file:")) {
			ImageLoaderManager.getInstance(
					this.c()).displayImageWithOptions(
					imageView,
					imageUrl,
					new ShowImageLoadListener(this));
		}else {
			// decodeFile returns null for an unreadable path, which leaves the view empty.
			imageView.setImageBitmap(BitmapFactory.decodeFile(imageUrl));
		}
	}
}

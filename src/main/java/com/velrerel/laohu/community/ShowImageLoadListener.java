/*
 * Universal Image Loader calls these four methods as the fragment's image loads. Each one switches
 * the progressBar reached through the shared fragment reference: it becomes visible on start and
 * goes away on failure, completion or cancel.
 */
package com.velrerel.laohu.community;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows ImageFragment's progress bar while its image loads; a failed load hides it with a toast.
 */
class ShowImageLoadListener implements ImageLoadingListener {

	/**
	 * The fragment's progressBar must already be set when loading starts, because every callback
	 * uses it.
	 */
	final ImageFragment fragment;

	ShowImageLoadListener(ImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		fragment.progressBar.setVisibility(View.GONE);
		// The toast takes its context from the view that the loader passes in.
		Toast.makeText(view.getContext(), "加载图片失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		fragment.progressBar.setVisibility(View.GONE);
	}
}

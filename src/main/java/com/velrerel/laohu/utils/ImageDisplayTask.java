/*
 * Runnable that passes an already loaded bitmap, its target view and its URI to a BitmapDisplayer,
 * so the display step runs wherever the task is executed.
 */
package com.velrerel.laohu.utils;

import android.widget.ImageView;

class ImageDisplayTask implements Runnable {

	final LoadedImage loadedImage;
	private final BitmapDisplayer displayer;
	private final ImageView imageView;
	private final String imageUri;

	ImageDisplayTask(LoadedImage loadedImage, BitmapDisplayer displayer,
			ImageView imageView, String imageUri) {
		this.loadedImage = loadedImage;
		this.displayer = displayer;
		this.imageView = imageView;
		this.imageUri = imageUri;
	}

	@Override
	public void run() {
		// The URI is the only value passed through the varargs params.
		displayer.display(imageView, loadedImage.bitmap, imageUri);
	}
}

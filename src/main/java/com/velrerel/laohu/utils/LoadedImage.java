package com.velrerel.laohu.utils;

import android.graphics.Bitmap;

/**
 * A bitmap that ImageLoader decoded off the UI thread, handed to ImageDisplayTask.
 */
class LoadedImage {

	final Bitmap bitmap;

	LoadedImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}

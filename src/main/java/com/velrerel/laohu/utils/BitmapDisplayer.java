package com.velrerel.laohu.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Implementations decide what the extra params mean; ImageDisplayTask passes the image URI as the
 * only one.
 */
public interface BitmapDisplayer {
	/**
	 * 
	 * @param imageView
	 *            原来的ImageView
	 * @param params
	 *            动态的参数
	 */
	void display(ImageView imageView, Bitmap bitmap, Object... params);
}

package com.velrerel.laohu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 选中图片的共享缓存：tempSelectBitmap 是发帖时选中的图片（最多9张），max 是发帖网格已显示的张数。
 */
public class Bimp {

	public static int max = 0;

	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	/**
	 * Decodes the image file, halving its size until neither side exceeds 1000 px. A file that
	 * cannot be read or decoded throws IOException.
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("cannot decode " + path);
		}
		options.inSampleSize = 1;
		while (options.outWidth / options.inSampleSize > 1000 || options.outHeight / options.inSampleSize > 1000) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return decode(path, options);
	}

	private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
		FileInputStream in = new FileInputStream(path);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}

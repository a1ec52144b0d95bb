/*
 * Provides image helpers: recompressing a bitmap as JPEG under a size cap, writing a bitmap to a
 * file, scaling to exact dimensions, and turning a file or content Uri into a file path.
 * processBitmap, resizeBitmap and getRealPathFromUri only forward to compressBitmap, scaleBitmap
 * and getPathFromUri.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：压缩、缩放、保存，以及由图库 Uri 取文件路径。
 */
public class BitmapUtils {

	/** 压缩后 JPEG 数据的上限 */
	private static final int MAX_BYTES = 100 * 1024;

	private BitmapUtils() {
	}

	/** 逐步降低 JPEG 质量直到不超过 100KB，返回压缩后的图片 */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Quality falls 100, 90, ... 10 and stops at 10 even if the data is still over the cap.
		// Example: 300KB at 100, then 150KB at 90, then 90KB at 80, so the loop stops at 80.
		while (out.size() > MAX_BYTES && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		byte[] data = out.toByteArray();
		// The result is a new bitmap decoded from the JPEG bytes. It has the same pixel size, but
		// the quality loss is baked in.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static Bitmap processBitmap(Bitmap bitmap) {
		return compressBitmap(bitmap);
	}

	/** 以 JPEG 保存到 dir/fileName */
	public static void saveBitmap(Bitmap bitmap, String dir, String fileName) throws IOException {
		File folder = new File(dir);
		// The result of mkdirs is not checked. If the folder cannot be made, opening the file
		// below throws FileNotFoundException, which is an IOException.
		folder.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(folder, fileName));
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			// The stream is closed even when compress throws.
			out.close();
		}
	}

	/** 缩放到给定宽高；图片为 null 或尺寸未知时原样返回 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// The aspect ratio is not kept: passing 200x100 for a square image stretches it.
		if (bitmap == null || width <= 0 || height <= 0) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
		return scaleBitmap(bitmap, width, height);
	}

	/** 图库或文件 Uri 对应的文件路径，查不到时为 null */
	public static String getPathFromUri(Context context, Uri uri) {
		// A file Uri returns its path without a query. Other Uris are looked up by their DATA
		// column, and a null cursor or an empty result gives null. uri must not be null.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null,
				null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public static String getRealPathFromUri(Context context, Uri uri) {
		return getPathFromUri(context, uri);
	}
}

/*
 * Writes a bitmap as a JPEG named aValue + ".JPEG" in photoDir under the given directory,
 * replacing an existing file, and compares file lengths.
 */
package com.velrerel.laohu.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoSaver {

	public static String photoDir = "/Photo_LJ/";

	public static void saveBitmapAsJpeg(String systemDir, Bitmap bitmap,
			String aValue) {
		try {

			// For systemDir "/sdcard" the folder is "/sdcard/Photo_LJ/", created with any missing
			// parents.
			File mediaFile = new File(systemDir
					+ photoDir);

			if (!mediaFile.exists()) {
				mediaFile.mkdirs();
			}

			boolean isExists = mediaFile.exists();
			mediaFile = new File(systemDir + photoDir, "/"
					+ aValue + ".JPEG");
			String path = mediaFile.getAbsolutePath();
			if (mediaFile.exists()) { // 如果文件已存在，则先删除

				mediaFile.delete();

			}
			FileOutputStream outStream = new FileOutputStream(mediaFile);
			try {
				// Quality is 90 out of 100, and finally closes the stream even if compress or
				// flush throws.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
				outStream.flush();
			} finally {
				outStream.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The comparison is strict: a file of exactly size bytes gives false, and a missing file
	 * counts as length 0.
	 */
	public static boolean isFileLargerThan(File fileName, long size) {
		return fileName.length() > size;
	}

}

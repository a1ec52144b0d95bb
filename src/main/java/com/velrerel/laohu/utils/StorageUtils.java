/*
 * Checks whether external storage is mounted and returns sound, download and log folders under the
 * external storage root, creating each one on first request.
 */
package com.velrerel.laohu.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
	/**
	 * 外部存储是否可用
	 */
	public static boolean isExternalStorageMounted() {
		// Any state other than MEDIA_MOUNTED, including a read-only mount, gives false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static String getSoundDir() {
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/ydzl/Sound");
		// The .nomedia entry is made only when the folder itself was just created; a folder that
		// already exists is returned unchanged.
		if (!file.exists()) {// 如果文件夹不存在
			file.mkdirs();// 创建文件夹

			// 如果媒体扫描程序在这个文件夹里查找文件，就会跳过
			File noMedia = new File(Environment.getExternalStorageDirectory()
					+ "/ydzl/Sound/.nomedia");
			// mkdirs creates .nomedia as a directory, not as an empty file.
			noMedia.mkdirs();
		}
		return file.getPath();

	}

	public static String getDownloadDir() {
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/ydzl/Download");
		if (!file.exists()) {// 如果文件夹不存在
			file.mkdirs();// 创建文件夹

			// 如果媒体扫描程序在这个文件夹里查找文件，就会跳过
			File noMedia = new File(Environment.getExternalStorageDirectory()
					+ "/ydzl/Download/.nomedia");
			noMedia.mkdirs();
		}
		return file.getPath();

	}

	public static String getLogDir() {
		File file = new File(
				Environment.getExternalStorageDirectory() + "/ydzl/Logs/");
		// No .nomedia entry is made here, unlike in the sound and download folders.
		if (!file.exists()) {
			file.mkdirs();
		}
		// getPath drops the trailing slash written in "/ydzl/Logs/".
		return file.getPath();

	}
}

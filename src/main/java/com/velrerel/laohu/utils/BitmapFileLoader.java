/*
 * Decodes the image file at a given path into a Bitmap and returns null when the file cannot be
 * opened or decoding yields nothing.
 */
package com.velrerel.laohu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapFileLoader {
	public static Bitmap decodeFile(String filePath) {

		Bitmap bitmap = null;
		FileInputStream fileStream = null;

		try {
			fileStream = new FileInputStream(filePath);
			bitmap = BitmapFactory.decodeStream(fileStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the file whether or not decoding succeeded.
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

}

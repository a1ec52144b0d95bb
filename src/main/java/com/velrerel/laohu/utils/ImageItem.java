/*
 * Serializable record of one image's name, path, thumbnail path and selection flag, whose bitmap
 * is built from path on first request.
 */
package com.velrerel.laohu.utils;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.Serializable;

/**
 * 图片Entry
 * 
 */
public class ImageItem implements Serializable {

	public String name;
	public String path;
	public String thumbnailPath;
	/**
	 * Transient, so a deserialized item starts without a bitmap and getBitmap rebuilds it from
	 * path.
	 */
	private transient Bitmap bitmap;
	public boolean selected = false;

	public String getPath() {
		return path;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Bitmap getBitmap() {
		// If Bimp.revitionImageSize throws IOException, the field stays null and null is returned,
		// so the next call tries again.
		if (null == this.bitmap) {
			try {
				bitmap = Bimp.revitionImageSize(path);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public ImageItem() {
		super();

	}

}

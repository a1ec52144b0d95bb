package com.velrerel.laohu.entity;

import java.io.Serializable;

/**
 * One picked image, passed between the album screens: the original's path and its thumbnail's.
 */
public class ImageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String path;
	private String thumbnailPath;

	public ImageInfo() {
	}

	public ImageInfo(String path, String thumbnailPath) {
		this.path = path;
		this.thumbnailPath = thumbnailPath;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}

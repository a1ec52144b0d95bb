package com.velrerel.laohu.utils;

import java.util.List;

/**
 * 图片Bucket
 * 
 */
public class ImageBucket {
	/** 文件夹的名字 */
	public String bucketName;
	/** 文件夹中图片的个数 */
	public int count = 0;
	/** 文件夹中的图片列表 */
	public List imageList;
}

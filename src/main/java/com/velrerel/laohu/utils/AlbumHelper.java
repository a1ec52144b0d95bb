/*
 * Scans the external media store for images and groups them into ImageBucket lists by folder,
 * attaching each image's thumbnail path when one exists. A single shared instance caches the
 * result. init must run first to set the ContentResolver. getBucketList then reuses the cached
 * list until a refresh or a different resolver forces a new scan.
 */
package com.velrerel.laohu.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 读取媒体库中的图片，按文件夹（bucket）分组。
 */
public class AlbumHelper {

	private static AlbumHelper instance;

	private ContentResolver resolver;

	private List<ImageBucket> bucketList;

	public static AlbumHelper getInstance() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	/**
	 * Another context's resolver drops the buckets read through the previous one.
	 */
	public void init(Context context) {
		// Resolvers are compared by identity, so passing the same resolver again keeps the cache.
		if (resolver != context.getContentResolver()) {
			resolver = context.getContentResolver();
			bucketList = null;
		}
	}

	/**
	 * With refresh false the buckets read before are returned, so their ImageItems stay the same
	 * objects that Bimp.tempSelectBitmap holds.
	 */
	public List<ImageBucket> getBucketList(boolean refresh) {
		if (refresh || bucketList == null) {
			buildBucketList();
		}
		return bucketList;
	}

	private void buildBucketList() {
		// Maps each image ID to its thumbnail file path, so each image can find its thumbnail
		// during the second query without a query per image.
		HashMap<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA }, null, null, null);
		// A null cursor leaves the map empty, and every item then gets a null thumbnailPath.
		// ImageLoader falls back to decoding the full file in that case.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				thumbnails.put(cursor.getString(0), cursor.getString(1));
			}
			cursor.close();
		}

		// LinkedHashMap keeps buckets in the order their first image appears in the cursor. Keys
		// are bucket IDs, so two folders with the same display name stay separate.
		LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
						MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 3 is BUCKET_ID and column 4 is BUCKET_DISPLAY_NAME, following the
				// projection order above.
				ImageBucket bucket = buckets.get(cursor.getString(3));
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cursor.getString(4);
					bucket.imageList = new ArrayList<ImageItem>();
					buckets.put(cursor.getString(3), bucket);
				}
				ImageItem item = new ImageItem();
				item.path = cursor.getString(1);
				item.name = cursor.getString(2);
				item.thumbnailPath = thumbnails.get(cursor.getString(0));
				bucket.imageList.add(item);
				// count rises with every add, so it always equals imageList.size().
				bucket.count++;
			}
			cursor.close();
		}
		// A null media cursor yields an empty list, not null.
		bucketList = new ArrayList<ImageBucket>(buckets.values());
	}
}

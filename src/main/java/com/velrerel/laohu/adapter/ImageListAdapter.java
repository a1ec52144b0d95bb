/*
 * Shows a list of image path strings with one image per row. Paths starting with "http" go through
 * ImageLoaderManager, and any other path is decoded from a file. getCount treats a null list as
 * empty, but getItem and getView still read the list directly.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
	private ArrayList images = null;
	private Context context;

	public ImageListAdapter(Context context, ArrayList images) {
		super();
		this.context = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	/**
	 * Returns the raw path string of the row.
	 */
	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Every call inflates a new row and ignores the recycled view, so no holder or tag is
		// needed.
		view = View.inflate(context, R.layout.image_list_item, null);
		ImageView img = (ImageView) view.findViewById(R.id.image_list_item_img);
		// The options are rebuilt for each row. RGB_565 uses two bytes per pixel, half of what
		// ARGB_8888 needs.
		DisplayImageOptions imgOption = new DisplayImageOptions.Builder()
										.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
										.build();
		String path = (String) images.get(position);
		// 网络图片交给加载器，本地路径直接解码
		if (path.startsWith("http")) {
			ImageLoaderManager.getInstance(context).displayImageWithListener(
					imgOption, img, path);
		} else {
			// decodeFile runs on the calling thread and returns null if the file cannot be
			// decoded. A null bitmap leaves the ImageView empty.
			img.setImageBitmap(BitmapFactory.decodeFile(path));
		}
		return view;
	}

}

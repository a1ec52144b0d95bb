/*
 * Feeds the folder grid from the static AlbumActivity.albumList. getCount reads its size, and
 * getView binds one ImageBucket per cell, reusing cells through AlbumViewHolder. Each cell shows
 * the folder name and count and loads its first image through ImageLoader with
 * AlbumImageLoadCallback. Each cell also gets an AlbumItemClickListener built with the position,
 * the hosting activity's intent and the cell's selection marker. The context must be an Activity,
 * because getView casts it to one to read that intent.
 */
package com.velrerel.laohu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.laohu.activity.AlbumActivity;
import com.velrerel.laohu.utils.BitmapDisplayer;
import com.velrerel.laohu.utils.ImageBucket;
import com.velrerel.laohu.utils.ImageItem;
import com.velrerel.laohu.utils.ImageLoader;
import com.velrerel.laohu.utils.ResourceUtils;

/*** 相册文件夹网格的Adapter：AlbumActivity.albumList 的每个文件夹一格 */
public class AlbumGridAdapter extends BaseAdapter {

	final String tag = getClass().getSimpleName();
	Context context;
	/**
	 * One loader per adapter, shared by all cells.
	 */
	private ImageLoader imageLoader = new ImageLoader();
	/**
	 * One callback instance for every load started by this adapter.
	 */
	private BitmapDisplayer imageCallback = new AlbumImageLoadCallback(this);

	public AlbumGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// albumList is read by AlbumActivity; before that there are no folders to show.
		return AlbumActivity.albumList == null ? 0 : AlbumActivity.albumList.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this does not check for a null albumList.
		return AlbumActivity.albumList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		// A new cell is inflated only when there is none to reuse; its four child views are looked
		// up once and kept in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId("plugin_camera_select_folder"), parent, false);
			holder = new AlbumViewHolder(this);
			holder.thumbnailView = (ImageView) convertView.findViewById(ResourceUtils.getViewId("file_image"));
			holder.selectedView = (ImageView) convertView.findViewById(ResourceUtils.getViewId("file_select"));
			holder.nameView = (TextView) convertView.findViewById(ResourceUtils.getViewId("file_name"));
			holder.countView = (TextView) convertView.findViewById(ResourceUtils.getViewId("file_count"));
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}

		// Every bucket holds at least one image, the first of which stands for the folder.
		ImageBucket bucket = (ImageBucket) AlbumActivity.albumList.get(position);
		ImageItem cover = (ImageItem) bucket.imageList.get(0);
		holder.nameView.setText(bucket.bucketName);
		holder.countView.setText(String.valueOf(bucket.count));
		// The selection marker is always hidden when a cell is bound; it is handed to the click
		// listener below.
		holder.selectedView.setVisibility(View.GONE);
		// The tag is set before loading starts, so a recycled cell always carries the path of the
		// cover it now shows.
		holder.thumbnailView.setTag(cover.path);
		// Both the thumbnail path and the full image path are passed to the loader.
		imageLoader.load(holder.thumbnailView, cover.thumbnailPath, cover.path, imageCallback);
		// A fresh listener is attached on every bind, so a recycled cell reports its current
		// position, not its old one.
		convertView.setOnClickListener(new AlbumItemClickListener(this, position, ((Activity) context).getIntent(), holder.selectedView));
		return convertView;
	}
}

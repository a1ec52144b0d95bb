/*
 * Fills a grid of pickable images, each cell with a thumbnail, a toggle and a button. getView
 * reuses cells through ToggleViewHolder. It shows a placeholder drawable when the item's path
 * contains "camera_default" or items has no entry at that position, and otherwise hands the image
 * to ImageLoader. The toggle gets a ToggleClickListener tied to the cell's button, and both views
 * carry the position in their tag. A cell is checked, with its button visible, only when
 * selectedItems contains its item.
 */
package com.velrerel.laohu.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.velrerel.laohu.utils.BitmapDisplayer;
import com.velrerel.laohu.utils.ImageItem;
import com.velrerel.laohu.utils.ImageLoader;
import com.velrerel.laohu.utils.ResourceUtils;

import java.util.ArrayList;

/*** 存放选择图片的GridView的Adapter */
public class SelectImageAdapter extends BaseAdapter {

	/**
	 * Holds the class's simple name, "SelectImageAdapter".
	 */
	final String tag = getClass().getSimpleName();
	private Context context;
	ArrayList items;
	private ArrayList selectedItems;
	private DisplayMetrics metrics;
	/**
	 * Set through setListener and null until then.
	 */
	ToggleCallback listener;

	/**
	 * One callback instance is shared by the image loads of every cell.
	 */
	BitmapDisplayer imageCallback = new ImageLoadCallbackImpl(this);

	ImageLoader imageLoader;

	public SelectImageAdapter(Context context, ArrayList items,
			ArrayList selectedItems) {
		this.context = context;
		imageLoader = new ImageLoader();

		this.items = items;
		this.selectedItems = selectedItems;
		// The context must be an Activity, because the cast below reads the default display's
		// metrics from its window manager. Any other Context throws ClassCastException.
		this.metrics = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
	}

	public void setListener(ToggleCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		ToggleViewHolder holder = null;
		if (converView == null) {
			holder = new ToggleViewHolder(this);
			converView = LayoutInflater.from(context).inflate(
					ResourceUtils.getLayoutId("plugin_camera_select_imageview"),
					parent, false);
			holder.image = (ImageView) converView.findViewById(ResourceUtils
					.getViewId("image_view"));
			holder.toggle = (ToggleButton) converView.findViewById(ResourceUtils
					.getViewId("toggle_button"));
			holder.button = (Button) converView.findViewById(ResourceUtils.getViewId("choosedbt"));
			converView.setTag(holder);
		} else {
			holder = (ToggleViewHolder) converView.getTag();
		}

		// Example: with 3 items, position 1 takes that item's path, while a null list or position
		// 3 falls back to "camera_default".
		String tagtext = (items != null && items.size() > position) ? ((ImageItem)items.get(position)).path : "camera_default";

		// The test uses contains, not equals, so any path with camera_default inside it gets the
		// placeholder.
		if (tagtext.contains("camera_default")) {
			holder.image
					.setImageResource(ResourceUtils
							.getDrawableId("plugin_camera_no_pictures"));
		} else {

			ImageItem img = (ImageItem) this.items.get(position);
			// The view is tagged with the full path, so it records which image it is meant to
			// show.
			holder.image.setTag(img.path);
			// Both the thumbnail path and the full path go to the loader, along with the shared
			// callback.
			imageLoader.load(holder.image, img.thumbnailPath, img.path,imageCallback);
		}

		// The tags are reset on every bind, so a recycled cell reports its current position, not
		// an earlier one.
		holder.toggle.setTag(position);
		holder.button.setTag(position);
		// A new listener is built on each bind and tied to this cell's button.
		holder.toggle.setOnClickListener(new ToggleClickListener(this,
				holder.button));

		// contains compares with equals, so membership follows ImageItem's equality. Without an
		// override, only the same object matches.
		if (selectedItems.contains(items.get(position))) {
			holder.toggle.setChecked(true);
			holder.button.setVisibility(View.VISIBLE);
		} else {
			holder.toggle.setChecked(false);
			// GONE removes the button from the layout entirely, unlike INVISIBLE.
			holder.button.setVisibility(View.GONE);
		}

		return converView;
	}

}

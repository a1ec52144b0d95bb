/*
 * Feeds home advert images to an adapter view. Each row is a center-cropped ImageView that opens
 * WebViewActivity for its advert when tapped. With looping on, getCount and getRealPosition
 * together make the list seem endless by folding every position onto the advert list by modulo.
 * setLoopEnabled returns the adapter so it can be chained after construction.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.HomeAdvertInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

/**
 * 广告adapter
 *
 */
public class HomeAdvertAdapter extends BaseAdapter {
	private ArrayList adverts;
	private boolean loopEnabled = false;
	private DisplayImageOptions displayOptions;
	/**
	 * The size of adverts is read once in the constructor. Later changes to that list are not
	 * reflected in getCount or in the modulo.
	 */
	private int count;
	Context context;

	public HomeAdvertAdapter(Context context, ArrayList adverts) {
		super();
		this.context = context;
		this.adverts = adverts;
		this.count = adverts.size();

		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.showImageOnLoading(R.drawable.home_view_press_icon)
		.showImageOnFail(R.drawable.home_view_press_icon).build();
	}

	public HomeAdvertAdapter setLoopEnabled(boolean loop) {
		loopEnabled = loop;
		return this;
	}

	/**
	 * Example: with count 3 and looping on, position 7 maps to 7 % 3 = 1. With looping off the
	 * position is used as is, and an empty list gives 0.
	 */
	private int getRealPosition(int position) {
		if (count != 0) {
			if (loopEnabled) {
				position = position % count;
			}
		} else {
			position = 0;
		}
		return position;
	}

	@Override
	public int getCount() {
		// With looping on and a non-empty list, the list reports Integer.MAX_VALUE rows so it seems
		// endless, and getRealPosition folds each row back into adverts.
		return (loopEnabled && count > 0) ? Integer.MAX_VALUE : count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AdvertViewHolder holder;
		if (view == null) {
			holder = new AdvertViewHolder(this);
			holder.imageView = new ImageView(context);
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Filling the parent in both directions lets the cropped image cover the whole slot.
			holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			holder.imageView.setTag(holder);
		} else {
			holder = (AdvertViewHolder) view.getTag();
		}
		HomeAdvertInfo advertInfo = (HomeAdvertInfo) adverts.get(getRealPosition(position));
		ImageLoaderManager.getInstance(context).displayImageWithListener(displayOptions, holder.imageView, advertInfo.getAdvspic_path());
		// A fresh listener on each bind ties a recycled ImageView to the advert it now shows, not
		// the one it held before.
		holder.imageView.setOnClickListener(new AdvertClickListener(this, advertInfo));
		return holder.imageView;
	}

	
}

/*
 * Inflates the image item layout and shows one remote image in it through ImageLoaderManager,
 * using display options supplied at construction.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.ImageLoaderManager;

public class ImageItemView extends LinearLayout{
	private String imageUrl = null;
	private ImageView imageView;
	private View rootView;
	private DisplayImageOptions displayOptions;
	private Context context;
	
	public ImageItemView(Context context, DisplayImageOptions options) {
		super(context);
		this.displayOptions = options;
		this.context = context;
		rootView = View.inflate(context, R.layout.view_image_item, null);
		addView(rootView);
	}
	
	/**
	 * The ImageView is looked up again on each call, and the url is kept in imageUrl.
	 */
	public void loadImage(String url){
		this.imageUrl = url;
		imageView = (ImageView)rootView.findViewById(R.id.imageView);
		ImageLoaderManager.getInstance(context).displayImageWithListener(displayOptions, imageView, url);
	}
}

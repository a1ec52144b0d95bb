/*
 * Holds the ImageView that HomeAdvertAdapter creates for one advert row, plus the owning adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;

class AdvertViewHolder {
	ImageView imageView;
	final HomeAdvertAdapter adapter;
	
	AdvertViewHolder(HomeAdvertAdapter advertAdapter) {
		super();
		this.adapter = advertAdapter;
	}
	
}

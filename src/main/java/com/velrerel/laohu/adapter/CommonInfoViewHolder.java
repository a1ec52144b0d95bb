/*
 * Keeps the name TextView of one CommonInfoAdapter row so that recycled rows skip the lookup.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

class CommonInfoViewHolder {
	TextView nameView;
	
	final CommonInfoAdapter adapter;

	CommonInfoViewHolder(CommonInfoAdapter commonInfoAdapter) {
		super();
		this.adapter = commonInfoAdapter;
	}

}

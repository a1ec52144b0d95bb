package com.velrerel.laohu.adapter;

import android.widget.TextView;

/**
 * Holds the ten text views of one past-drug grid cell so they are found once.
 */
class GridItemViewHolder {

	TextView text1;

	TextView text2;

	TextView text3;

	TextView text4;

	TextView text5;

	TextView text6;

	TextView text7;

	TextView text8;

	TextView text9;

	TextView text10;

	final GridMenuAdapter adapter;

	GridItemViewHolder(final GridMenuAdapter adapter) {
		this.adapter = adapter;
	}
}

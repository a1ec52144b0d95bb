/*
 * Caches a selectable image row's button, picture and toggle for SelectImageAdapter's recycled
 * rows.
 */
package com.velrerel.laohu.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

class ToggleViewHolder {

	final SelectImageAdapter adapter;
	
	public Button button;
	public ImageView image;
	public ToggleButton toggle;
	
	ToggleViewHolder(SelectImageAdapter adapter) {
		this.adapter = adapter;
	}
}

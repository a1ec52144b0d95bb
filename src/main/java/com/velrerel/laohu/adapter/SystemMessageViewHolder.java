package com.velrerel.laohu.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one system message row's check box, time, title, description and photo views.
 */
class SystemMessageViewHolder {

	final SystemMessageAdapter adapter;
	
	CheckBox checkBox;
	TextView  time;
	TextView title;
	TextView desc;
	ImageView image;
	
	SystemMessageViewHolder(SystemMessageAdapter adapter) {
		this.adapter = adapter;
	}
}

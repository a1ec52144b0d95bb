/*
 * Caches a doctor row's picture, text fields and check box so DoctorListAdapter can rebind a
 * recycled row without lookups.
 */
package com.velrerel.laohu.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class DoctorViewHolder {

	final DoctorListAdapter adapter;
	
	ImageView image;
	TextView name;
	TextView status;
	TextView time;
	TextView phone;
	TextView remark;
	CheckBox checkBox;
	
	DoctorViewHolder(DoctorListAdapter adapter)
	{
		this.adapter = adapter;
	}
}

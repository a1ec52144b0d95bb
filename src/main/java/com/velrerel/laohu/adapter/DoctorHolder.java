/*
 * Caches a doctor search row's photo, text views and its team and detail layouts, plus the owning
 * adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DoctorHolder {
	ImageView photoView;
	TextView nameView;
	TextView titleView;
	TextView hospitalView;
	TextView departmentView;
	LinearLayout teamLayout;
	LinearLayout detailLayout;
	final DoctorAdapter adapter;

	DoctorHolder(DoctorAdapter adapter) {
		this.adapter = adapter;
	}
}

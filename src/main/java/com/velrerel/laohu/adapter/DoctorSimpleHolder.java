/*
 * Caches a recommended doctor row's photo, name and title views, plus the owning adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DoctorSimpleHolder {
	ImageView photoView;
	TextView nameView;
	TextView titleView;
	final DoctorSimpleAdapter adapter;

	DoctorSimpleHolder(DoctorSimpleAdapter adapter) {
		this.adapter = adapter;
	}
}

package com.velrerel.laohu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the image, name and address views of one RecomHospitalAdapter row so that recycled rows
 * skip the lookups.
 */
class RecomHospitalViewHolder {
	ImageView imageView;
	TextView nameView;
	TextView addressView;
	
	final RecomHospitalAdapter adapter;

	RecomHospitalViewHolder(RecomHospitalAdapter recomHospitalAdapter) {
		super();
		this.adapter = recomHospitalAdapter;
	}

}

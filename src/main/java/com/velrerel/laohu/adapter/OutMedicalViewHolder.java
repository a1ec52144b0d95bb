/*
 * Keeps the image and name views of one OutMedicalAdapter row so recycled rows skip the lookups.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OutMedicalViewHolder {
	ImageView imageView;
	TextView nameView;
	
	final OutMedicalAdapter adapter;

	OutMedicalViewHolder(OutMedicalAdapter outMedicalAdapter) {
		super();
		this.adapter = outMedicalAdapter;
	}

}

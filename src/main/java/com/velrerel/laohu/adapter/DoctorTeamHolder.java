/*
 * Caches a team row's name, description and circular logo views, plus the owning adapter.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

import com.velrerel.laohu.view.CircleImageView;

class DoctorTeamHolder {
	TextView nameView;
	TextView descView;
	CircleImageView logoView;
	final DoctorTeamAdapter adapter;

	DoctorTeamHolder(DoctorTeamAdapter adapter) {
		this.adapter = adapter;
	}
}

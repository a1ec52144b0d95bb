/*
 * Opens DoctorDetailActivity for the doctor at a fixed list position, passing the doctor id as
 * user_id through ActivityHelper.
 */
package com.velrerel.laohu.adapter;

import android.view.View;

import com.velrerel.laohu.activity.DoctorDetailActivity;
import com.velrerel.laohu.entity.DoctorSimInfo;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class DoctorClickListener implements View.OnClickListener {

	private final int position;
	
	final DoctorListAdapter adapter;

	DoctorClickListener(DoctorListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// The adapter's list is read at click time, so a list that changed since binding yields
		// whichever doctor now sits at this index. A null entry does nothing.
		DoctorSimInfo doctor = (DoctorSimInfo)adapter.doctors.get(position);
		if (doctor != null) {
			HashMap params = new HashMap();
			params.put("user_id", doctor.getId());
			ActivityHelper.gotoNextActivity(adapter.context, DoctorDetailActivity.class, params);
		}
	}

}

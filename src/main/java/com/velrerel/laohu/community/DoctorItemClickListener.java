/*
 * Opens the doctor detail screen when a row of the doctor list is tapped, passing the tapped
 * doctor's id under "user_id" to ActivityHelper.
 */
package com.velrerel.laohu.community;

import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.activity.DoctorDetailActivity;
import com.velrerel.laohu.entity.DoctorSimInfo;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorTeamFragment owner;

	DoctorItemClickListener(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// The row position is one ahead of the adapter index, so position 1 reads the first doctor
		// in doctorAdapter.doctors.
		DoctorSimInfo doctor = (DoctorSimInfo) owner.doctorAdapter.doctors.get(position - 1);
		HashMap params = new HashMap();
		params.put("user_id", doctor.getId());
		ActivityHelper.gotoNextActivity(owner.context, DoctorDetailActivity.class, params);
	}
}

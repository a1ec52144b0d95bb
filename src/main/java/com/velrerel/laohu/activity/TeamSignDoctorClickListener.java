/*
 * Opens the doctor detail screen for the tapped view, passing its tag as user_id.
 */
package com.velrerel.laohu.activity;

import android.view.View;

import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;
import java.util.Map;

class TeamSignDoctorClickListener implements View.OnClickListener {

	final TeamSignFinishActivity activity;

	TeamSignDoctorClickListener(TeamSignFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The tag must be a String: any other type throws ClassCastException here, and a null tag
		// passes a null user_id.
		params.put("user_id", (String) v.getTag());
		ActivityHelper.gotoNextActivity(activity.context,
				DoctorDetailActivity.class, params);
	}
}

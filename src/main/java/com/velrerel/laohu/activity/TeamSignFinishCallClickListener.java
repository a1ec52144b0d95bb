/*
 * Starts FastCallActivity for the tapped view, reading a DoctorDetailInfo from the view's tag and
 * passing it in a Bundle under doc_info.
 */
package com.velrerel.laohu.activity;

import android.os.Bundle;
import android.view.View;

import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.hxcall.FastCallActivity;

class TeamSignFinishCallClickListener implements View.OnClickListener {

	final TeamSignFinishActivity activity;

	TeamSignFinishCallClickListener(TeamSignFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();

		// The tag must be a DoctorDetailInfo, or this cast throws; putSerializable accepts it
		// because that type is Serializable.
		DoctorDetailInfo info = (DoctorDetailInfo) v.getTag();
		bundle.putSerializable("doc_info", info);

		ActivityHelper.gotoNextActivitySerializable(activity.context,
				FastCallActivity.class, bundle);
	}

}

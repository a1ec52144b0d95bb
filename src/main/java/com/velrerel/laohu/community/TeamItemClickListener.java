/*
 * Opens the team detail screen for a tapped row, passing the whole team object as a Serializable
 * extra under "team_info".
 */
package com.velrerel.laohu.community;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.activity.SunTeamDetailActivity;
import com.velrerel.laohu.helper.ActivityHelper;

import java.io.Serializable;

class TeamItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorTeamFragment owner;

	TeamItemClickListener(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		Bundle params = new Bundle();
		// As in the doctor list, the row position is one ahead of the adapter index, so position 1
		// reads the first team.
		Serializable teamInfo = (Serializable) owner.teamAdapter.teams.get(position - 1);
		params.putSerializable("team_info", teamInfo);
		ActivityHelper.gotoNextActivitySerializable(owner.context, SunTeamDetailActivity.class, params);
	}
}

/*
 * Opens DoctorDetailActivity for the tapped doctor in the team's doc_sim_list. It passes the
 * doctor's id as user_id and a class name as from_activity.
 */
package com.velrerel.laohu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;
import java.util.Map;

class TeamDoctorClickListener implements AdapterView.OnItemClickListener{
    final SunTeamDetailActivity activity;

    TeamDoctorClickListener(SunTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        HashMap<String, String> data = new HashMap<String, String>();
        // The tapped position is used directly as the list index, so the view must show
        // doc_sim_list in the same order.
        data.put("user_id", activity.teamInfo.getDoc_sim_list().get(position).getId());
        // getClass() here is this listener, so the value is the listener's class name, not the
        // activity's.
        data.put("from_activity", getClass().getName());
        ActivityHelper.gotoNextActivity(activity.context,
                DoctorDetailActivity.class, data);
    }
}

/*
 * When the dialog is confirmed, opens IllnessRecordActivity through ActivityHelper from the
 * activity's context. It passes a map whose single key and value are both "perfect". Cancelling
 * does nothing.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogCallback;

import java.util.HashMap;
import java.util.Map;

class TeamDetailDialogCallback implements DialogCallback{
    final SunTeamDetailActivity activity;

    TeamDetailDialogCallback(SunTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        HashMap<String, String> byData = new HashMap<String, String>();
        byData.put("perfect", "perfect");
        ActivityHelper.gotoNextActivity(activity.context,
                IllnessRecordActivity.class, byData);
    }

    @Override
    public void onCancel() {
    }
}

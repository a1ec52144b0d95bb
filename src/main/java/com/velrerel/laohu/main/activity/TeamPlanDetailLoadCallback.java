/*
 * Parses the plan detail reply. On code 1 the data object supplies a Data array of tasks and a
 * team object. The callback builds teamInfo with the plan's team id, replaces taskItems with
 * AnswerItem objects and posts message 1 so the handler binds them. Other outcomes only toast:
 * code -2 gets the no-more-data text, any other code a generic failure.
 */
package com.velrerel.laohu.main.activity;

import java.util.ArrayList;

import org.json.JSONObject;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.main.model.AnswerItem;
import com.velrerel.laohu.main.model.TeamInfo;
import com.velrerel.laohu.utils.JsonUtils;

class TeamPlanDetailLoadCallback implements HttpCallback {
    final TeamPlanDetailActivity activity;

    TeamPlanDetailLoadCallback(TeamPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        String code;

        // dismiss dialog
        activity.loadingDialog.dismiss();

        // The dialog is already closed, so an unreadable code only needs the network toast before
        // returning.
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showToast("当前网络不好，请检查网络！");
            return;
        }

        if (code.equals("1")) {
            String jsonStr = JsonUtils.getStringFromJson(response, "data");
            String taskStr = JsonUtils.getStringFromJson(jsonStr, "Data");
            String teamStr = JsonUtils.getStringFromJson(jsonStr, "team");

            ArrayList taskList = JsonUtils.parseJsonArray(taskStr);
            JSONObject team = JsonUtils.parseJsonObject(teamStr);

            // 团队项
            activity.teamInfo = new TeamInfo(activity.planInfo.getTeamId(), team);
            // 答案项
            activity.taskItems.clear();
            // taskItems was cleared just before, so loading the detail again replaces the tasks
            // instead of duplicating them.
            for (int i = 0; i < taskList.size(); i++) {
                AnswerItem item = new AnswerItem((JSONObject) taskList.get(i));
                activity.taskItems.add(item);
            }
            // Views are bound by the handler, not in this callback.
            activity.handler.sendEmptyMessage(1);
            return;
        }

        if (code.equals("-2")) {
            activity.showToast("没有更多的数据");
        } else {
            activity.showToast("获取数据失败");
        }
    }
}

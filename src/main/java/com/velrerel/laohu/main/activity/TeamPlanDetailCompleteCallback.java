/*
 * Handles the reply to finishing a task. It closes the loading dialog first. On code 1 it toasts,
 * marks the selected task done through updatePercent and sends message 2 to redraw the list. An
 * unreadable code or any other code only shows a toast.
 */
package com.velrerel.laohu.main.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class TeamPlanDetailCompleteCallback implements HttpCallback {
    final TeamPlanDetailActivity activity;

    TeamPlanDetailCompleteCallback(TeamPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        String code;

        // dismiss dialog
        activity.loadingDialog.dismiss();

        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showToast("当前网络不好，请检查网络！");
            return;
        }

        if (code.equals("1")) {
            activity.showToast("计划已完成");
            // The status must change before message 2, so the redrawn row shows the task as done.
            activity.updatePercent();
            activity.handler.sendEmptyMessage(2);
        } else {
            activity.showToast("获取数据失败");
        }
    }
}

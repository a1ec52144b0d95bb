/*
 * Handles a submit reply on the team plan list. It closes the loading dialog first. Code 1 sends
 * message 2 so the handler reloads with page mode 0. Code 3 toasts that the plan doesn't exist,
 * and an unreadable code or any other code toasts a failure.
 */
package com.velrerel.laohu.main.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class TeamPlanSubmitCallback implements HttpCallback {
    final TeamPlanActivity activity;

    TeamPlanSubmitCallback(TeamPlanActivity activity) {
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
            activity.handler.sendEmptyMessage(2);
        } else {
            if (code.equals("3")) {
                activity.showToast("计划不存在！");
            } else {
                activity.showToast("请求网络失败");
            }
        }
    }
}

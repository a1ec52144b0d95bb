/*
 * Handles the reply to a team submission by closing the submit dialog and then turning the code
 * into an outcome.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class TeamSubmitCallback implements HttpCallback{
    final SunTeamDetailActivity activity;

    TeamSubmitCallback(SunTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        // Dismissed before parsing, so the dialog closes even when the reply can't be read.
        activity.submitDialog.dismiss();
        String code = "0";
        try {
            code = JsonUtils.getStringFromJson(
                    result, "code");
        } catch (Exception e) {
            activity.showToast("连接服务器失败");
            return;
        }

        // Both "1" and "-20" count as success and send 1002. "2" and "3" get their own toasts, and
        // any other code, such as "0", gets a generic failure toast.
        if (code.equals("1")||code.equals("-20")) { // 提交成功
            activity.handler.sendEmptyMessage(1002);
        } else if (code.equals("2")) {
            activity.showToast("您已经提交过了");
        } else if (code.equals("3")) {
            activity.showToast("您已经与该团队签约");
        } else {
            activity.showToast("提交失败");
        }
    }
}

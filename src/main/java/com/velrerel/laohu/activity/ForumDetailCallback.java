/*
 * Handles the detail response for LeftMenuMyApplyDetailActivity and dismisses the loading dialog
 * first. On code "1" the data object becomes a ForumDetailInfo stored on the activity. Message
 * 1001 then goes to the activity's handler, which MyApplyDetailHandler maps to fillDetail.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.ToastUtils;

class ForumDetailCallback implements HttpCallback {

    final LeftMenuMyApplyDetailActivity activity;

    ForumDetailCallback(
            final LeftMenuMyApplyDetailActivity leftMenuMyApplyDetailActivity) {
        activity = leftMenuMyApplyDetailActivity;
    }


    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        String code;
        // A response whose code can't be read is shown as a connection failure and nothing more is
        // parsed.
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            ToastUtils.showToast(activity.context, "连接服务器失败");
            return;
        }

        if (code.equals("1")) {
            String dataStr = JsonUtils.getStringFromJson(response, "data");

            activity.detail = new ForumDetailInfo(JsonUtils.parseJsonObject(dataStr));
            activity.handler.sendEmptyMessage(1001);
        } else {
            ToastUtils.showToast(activity.context, "获取数据失败");
        }
    }
}

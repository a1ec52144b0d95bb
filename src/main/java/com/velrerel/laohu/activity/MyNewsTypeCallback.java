/*
 * Reads the message-count response for LeftMenuMyNEWSTypeActivity. On code "1" the values
 * chargecount, applygecount and syscount from data are stored in chargeCount, applyCount and
 * messageCount. Message 1001 then makes MyNewsTypeHandler call refreshCounts.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class MyNewsTypeCallback implements HttpCallback {

    final LeftMenuMyNEWSTypeActivity activity;

    MyNewsTypeCallback(
            final LeftMenuMyNEWSTypeActivity leftMenuMyNEWSTypeActivity) {
        activity = leftMenuMyNEWSTypeActivity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();

        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showMessage("连接服务器失败");
            return;
        }
        if (code.equals("1")) {
            String dataStr = JsonUtils.getStringFromJson(response, "data");

            // All three fields are set before the message is sent, so refreshCounts always sees
            // values from the same response.
            activity.chargeCount = JsonUtils.getStringFromJson(dataStr, "chargecount");
            activity.applyCount = JsonUtils.getStringFromJson(dataStr, "applygecount");
            activity.messageCount = JsonUtils.getStringFromJson(dataStr, "syscount");
            activity.handler.sendEmptyMessage(1001);
        } else {
            activity.showMessage("没有获取到相关数据");
        }
    }
}

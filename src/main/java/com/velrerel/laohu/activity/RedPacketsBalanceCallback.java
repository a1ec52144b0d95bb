/*
 * Handles the balance reply on the red-packets screen. On code "1", data.money is stored as
 * lastAmount and 1001 is sent, so RedPacketsHandler shows it formatted. On "0" and on other codes
 * it only shows a toast, and the text for an unknown code includes that code.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class RedPacketsBalanceCallback implements HttpCallback {

    RedPacketsBalanceCallback(final RedPacketsActivity activity) {
        this.activity = activity;
    }

    private final RedPacketsActivity activity;

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes on every path, including an unreadable
        // reply.
        activity.progressDialog.dismiss();
        String errorCode;
        try {
            errorCode = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showToast("连接服务器失败");
            return;
        }
        if (errorCode.equals("1")) {
            String jsonData = JsonUtils.getStringFromJson(response, "data");
            // lastAmount keeps the raw string; it is formatted later in the handler.
            activity.lastAmount = JsonUtils.getStringFromJson(jsonData, "money");
            activity.handler.sendEmptyMessage(1001);
        } else if (errorCode.equals("0")) {
            activity.showToast("获取余额失败！");
        } else {
            activity.showToast("网络有点小问题呢！" + "errorCode[" + errorCode + "]");
        }
    }
}

/*
 * Handles the reply to sending a red packet. After the progress dialog is dismissed, codes "1" and
 * "-20" count as success: they show the sent amount and send 1000 to clear the field and update
 * the balance. "0", "2" and any other code only show a toast.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class RedPacketsSendCallback implements HttpCallback {

    RedPacketsSendCallback(final RedPacketsActivity activity) {
        this.activity = activity;
    }

    private final RedPacketsActivity activity;

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        String errorCode;
        try {
            errorCode = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e1) {
            activity.showToast("连接服务器失败");
            return;
        }
        // Both codes take the same path, so either one updates the balance shown on screen.
        if (errorCode.equals("1") || errorCode.equals("-20")) {
            // validAmount is the amount shown in the success text.
            activity.showToast("(" + activity.validAmount + "元)红包发送成功！");
            activity.handler.sendEmptyMessage(1000);
        } else if (errorCode.equals("0")) {
            activity.showToast("红包发送失败！");
        } else if (errorCode.equals("2")) {
            activity.showToast("余额不足");
        } else {
            activity.showToast("网络有点小问题呢！" + "errorCode[" + errorCode + "]");
        }
    }
}

/*
 * Handles the server reply to a consultation request. The dialog is dismissed and the JSON "code"
 * field is read. Code "1" posts message 1008 to the activity's messageHandler, and any other code
 * shows a request-failed toast.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class ConsultationRequestCallback implements HttpCallback {

    final FreeConsultationActivity activity;

    private final Dialog dialog;

    ConsultationRequestCallback(FreeConsultationActivity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {

        // Dismissed before parsing, so the dialog closes whatever the reply holds.
        dialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showToast("连接服务器失败");
            return;
        }

        if (code.equals("1")) {
            activity.messageHandler.sendEmptyMessage(1008);
        } else {
            activity.showToast("请求数据失败");
        }
    }
}

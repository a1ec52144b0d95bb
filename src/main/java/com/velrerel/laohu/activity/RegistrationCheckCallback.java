/*
 * Handles the registration submit reply. After the loading dialog is dismissed, it reads the code.
 * "1" sends the data field to uiHandler as 1001, and the handler passes it on as the id when it
 * opens the base-info screen. "0" and "2" send 1003 and 1004, which show their error messages. "5"
 * shows a toast, and other codes give no feedback.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class RegistrationCheckCallback implements HttpCallback {

    RegistrationCheckCallback(final RegistrationTwoActivity activity) {
        this.activity = activity;
    }

    private final RegistrationTwoActivity activity;
    /**
     * Kept as a field, so code holds the last reply's value between calls.
     */
    private String code;

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showErrorMessage("访问服务器失败");
            return;
        }
        if (code.equals("1")) {
            String id = JsonUtils.getStringFromJson(response, "data");
            Message message = activity.uiHandler.obtainMessage();
            message.obj = id;
            message.what = 1001;
            activity.uiHandler.sendMessage(message);
        } else if (code.equals("0")) {
            activity.uiHandler.sendEmptyMessage(1003);
        } else if (code.equals("2")) {
            activity.uiHandler.sendEmptyMessage(1004);
        } else if (code.equals("5")) {
            activity.showToast("验证码错误！");
        }
    }
}

/*
 * Handles the reply to a verification-code request. Code "1" sends 1002, which starts watching SMS
 * and confirms the send. Every other outcome, including an unreadable reply, sends -1 so the
 * handler restarts the countdown. Codes 0, 2, 3 and -3 also show a matching toast first.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class RegistrationSmsCallback implements HttpCallback {

    RegistrationSmsCallback(final RegistrationTwoActivity activity) {
        this.activity = activity;
    }

    private final RegistrationTwoActivity activity;

    @Override
    public void onResponse(String response) {
        String errorCode;
        try {
            errorCode = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            activity.showToast("访问服务器失败");
            activity.uiHandler.sendEmptyMessage(-1);
            return;
        }
        if (errorCode.equals("1")) {
            activity.uiHandler.sendEmptyMessage(1002);
        } else if (errorCode.equals("0")) {
            activity.showToast("发送失败");
            activity.uiHandler.sendEmptyMessage(-1);
        } else if (errorCode.equals("2")) {
            activity.showToast("手机号码错误");
            activity.uiHandler.sendEmptyMessage(-1);
        } else if (errorCode.equals("3")) {
            activity.showToast("获取验证码太频繁，请稍后再试");
            activity.uiHandler.sendEmptyMessage(-1);
        } else if (errorCode.equals("-3")) {
            activity.showToast("该号码已经注册过了");
            activity.uiHandler.sendEmptyMessage(-1);
        } else {
            // Unknown codes restart the countdown without a toast.
            activity.uiHandler.sendEmptyMessage(-1);
        }
    }

}

/*
 * Handles the verification reply on the find-password screen. The dialog is dismissed first. Code
 * "1" posts what 0 to verifyHandler, and any other code posts what 1 carrying the code string as
 * obj.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class FindPasswordCodeCallback implements HttpCallback {

    private String code;

    final FindpasswordActivity activity;

    FindPasswordCodeCallback(FindpasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.verifyDialog.dismiss();
        try {
            code = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e) {
            return;
        }
        if (code.equals("1")) {
            activity.verifyHandler.sendEmptyMessage(0);
        } else {
            Message message = activity.verifyHandler.obtainMessage();
            message.what = 1;
            message.obj = code;
            activity.verifyHandler.sendMessage(message);
        }
    }
}

/*
 * Handles the server reply to a delete request. It closes the dialog and reads the "code" field.
 * When the code is "1" it posts message 1003 so the activity's handler clears the list and reloads
 * from page 0. Any other code, or an unparsable reply, only shows a toast.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class DeleteCallback implements HttpCallback {

    private final Dialog dialog;

    final ChargeRecordActivity activity;

    DeleteCallback(final ChargeRecordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String result) {
        // The dialog is dismissed before parsing, so it also closes on the early return for an
        // unreadable reply.
        dialog.dismiss();
        String code;
        try {
            code = JsonUtils.getStringFromJson(result, "code");
        } catch (Exception e) {
            activity.showToast("连接服务器失败");
            return;
        }

        if (code.equals("1")) {

            activity.handler.sendEmptyMessage(1003);
            activity.showToast("删除成功");
        } else {
            activity.showToast("操作失败，请稍后再试");
        }
    }

}

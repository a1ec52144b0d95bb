/*
 * Handles the code-verification reply. After the loading dialog is dismissed, it maps codes 1, 0,
 * 2 and 3 to smsHandler messages 1005 to 1008. An unreadable reply shows a toast, and any other
 * code is ignored.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class RegistrationVerifyCallback implements HttpCallback {

    RegistrationVerifyCallback(final RegistrationTwoActivity activity) {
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
            activity.showToast("验证失败");
            return;
        }
        if (code.equals("1")) {
            activity.smsHandler.sendEmptyMessage(1005);
        } else if (code.equals("0")) {
            activity.smsHandler.sendEmptyMessage(1006);
        } else if (code.equals("2")) {
            activity.smsHandler.sendEmptyMessage(1007);
        } else if (code.equals("3")) {
            activity.smsHandler.sendEmptyMessage(1008);
        }
    }
}

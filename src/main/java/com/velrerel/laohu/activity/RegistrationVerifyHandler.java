/*
 * Drives the verification step on the handler's thread. Message 1010 sends the entered code and
 * phone to ApiRequests.verifyCode, and RegistrationVerifyCallback routes the reply back here as
 * 1005 to 1008. Messages 1006 to 1009 each clear the code input and show a matching toast.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.api.ApiRequests;

import java.util.HashMap;

class RegistrationVerifyHandler extends Handler {

    RegistrationVerifyHandler(final RegistrationTwoActivity activity) {
        this.activity = activity;
    }

    private final  RegistrationTwoActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1005:
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("telNo", activity.phone);
            break;
        case 1006:
            activity.clearCodeInput();
            activity.showToast("验证失败");
            break;
        case 1007:
            activity.clearCodeInput();
            activity.showToast("验证码错误");
            break;
        case 1008:
            activity.clearCodeInput();
            activity.showToast("您还没有获取验证码");
            break;
        case 1009:
            activity.clearCodeInput();
            activity.showToast("该手机号已经被注册了");
            break;
        case 1010:
            // activity.code and activity.phone are the values held by the activity, which
            // RegistrationTextWatcher refreshes after each non-empty edit.
            ApiRequests.verifyCode(activity.context, activity.code, activity.phone, new RegistrationVerifyCallback(
                    activity));

        default:
            break;
        }
    }
}

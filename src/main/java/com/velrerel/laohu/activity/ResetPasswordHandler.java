/*
 * Acts on the reset-password result by message code: 1001 reports success, opens the login screen
 * and closes this one, while 1002 clears the inputs and shows a failure message chosen by the
 * error code in obj.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.helper.ActivityHelper;

class ResetPasswordHandler extends Handler {
    final ResetPasswordActivity activity;

    ResetPasswordHandler(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case 1001:
                activity.showToast("修改成功！");
                ActivityHelper.gotoNextActivity(activity, LoginActivity.class, null);
                // Finishing after starting login keeps the back button from returning to this
                // screen.
                activity.finish();
                break;
            case 1002:
                activity.clearInputs();

                // obj must hold an integer string or parseInt throws; code 4 gets the no-such-user
                // message, every other code the generic one.
                int et = Integer.parseInt(message.obj.toString());
                if (et == 4) {
                    activity.showToast("不存在该用户");
                } else {
                    activity.showToast("操作失败");
                }
                break;
        }
    }
}

/*
 * Central dispatcher for the registration screen on the handler's thread. Ticks 0 and 1 label the
 * get-code button and count down; at 0 they cancel the task and reset the button. -1 restarts the
 * countdown after a failed code request, and 1001 opens the base-info screen. 1002 starts watching
 * SMS, 1003 and 1004 show errors, and 1011 fills the code field from an SMS body.
 */
package com.velrerel.laohu.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class RegistrationHandler extends Handler {

    RegistrationHandler(final RegistrationTwoActivity activity) {
        this.activity = activity;
    }

    private final RegistrationTwoActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case -1:
            activity.countdownTask.cancel();
            // A failed code request cancels the running countdown before it starts a new one, so
            // two tasks never tick at once.
            activity.startCountdown(3, 1);
            break;
        case 0:
            // Example: with countdown 3, successive ticks show 3s, 2s and 1s, and the fourth tick
            // sees 0 and stops the task.
            if (activity.countdown == 0) {
                activity.countdownTask.cancel();
                activity.resetVerifyButton();
            } else {
                activity.getCodeButton.setText(activity.countdown + "s后可重新获取");
                activity.countdown--;
            }
            break;
        case 1:
            // Same rule as tick 0, but the label shows the failure text with the seconds left.
            if (activity.countdown == 0) {
                activity.countdownTask.cancel();
                activity.resetVerifyButton();
            } else {
                activity.getCodeButton.setText("获取失败" + "(" + activity.countdown + "s)");
                activity.countdown--;
            }
            break;
        case 1001:
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", msg.obj.toString());
            map.put("telNo", activity.phone);
            map.put("pwd", activity.password);
            // The next screen gets the id from the reply together with the phone and password held
            // by the activity.
            ActivityHelper.gotoNextActivity(activity, UserBaseInfoActivity.class, map);
            activity.finish();
            break;
        case 1002:
            activity.context.getContentResolver().unregisterContentObserver(activity.smsObserver);
            activity.context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
                    activity.smsObserver);
            activity.showToast("验证码已发送，请及时接收使用");
            break;
        case 1003:
            activity.showErrorMessage("注册失败");
            break;
        case 1004:
            activity.showErrorMessage("手机号已经被注册了");
            break;
        case 1011:
            String smsbody = (String) msg.obj;
            // The body comes from the SMS observer, and extractVerifyCode picks the code out of
            // it.
            String checkCode = activity.extractVerifyCode(smsbody);
            activity.codeEdit.setText(checkCode);
            break;
        default:
            break;
        }
    }
}

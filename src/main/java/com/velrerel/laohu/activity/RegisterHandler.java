/*
 * UI-thread handler for registration. What codes -1, 0 and 1 drive the get-code countdown. 1002 to
 * 1004 report the SMS send and registration outcome. 1011 fills in a code read from an SMS. 1001
 * moves to UserBaseInfoActivity once registration succeeds.
 */
package com.velrerel.laohu.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

class RegisterHandler extends Handler {
	
	final PlatformLoginUnbindActivity activity;

	RegisterHandler(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		// -1 comes after a failed code request. It cancels the running task and starts a new
		// countdown through startCountdown(3, 1).
		case -1:
			activity.countdownTask.cancel();
			activity.startCountdown(3, 1);
			break;
		case 0:
			// Each tick shows the seconds left and then decrements. Starting from 2, it shows "2s"
			// and then "1s", and on the third tick at 0 it cancels and resets the button.
			if (activity.countdown == 0) {
				activity.countdownTask.cancel();
				activity.resetGetCodeButton();
			} else {
				activity.getCodeButton.setText(activity.countdown + "s后可重新获取");
				activity.countdown--;
			}
			break;
		case 1:
			if (activity.countdown == 0) {
				activity.countdownTask.cancel();
				activity.resetGetCodeButton();
			} else {
				// Same countdown as case 0, but the label reports the failed fetch.
				activity.getCodeButton.setText("获取失败(" + activity.countdown + "s" + ")");
				activity.countdown--;
			}
			break;


		case 1002:
			// The observer is unregistered before registering, so repeated sends don't attach it
			// twice.
			activity.context.getContentResolver().unregisterContentObserver(activity.smsObserver);
			activity.context.getContentResolver()
					.registerContentObserver(Uri.parse("content://sms/"),
							true, activity.smsObserver);
			activity.showToastMsg("验证码已发送，请及时接收使用");
			break;

		case 1003:
			activity.showToastMsg("注册失败");
			break;

		case 1004:
			activity.showToastMsg("手机号已经被注册了");
			break;

		case 1011:
			String s = (String) msg.obj;
			// extractCode pulls the code out of the SMS text in msg.obj, and the result is put
			// into the code field.
			String code = activity.extractCode(s);
			Log.i("RegistAcitivity", "---" + code);
			activity.verifyCodeEdit.setText(code);
			break;
		case 1001:
			HashMap<String, String> param = new HashMap<String, String>();
			// msg.obj is the "data" value forwarded by RegisterResultCallback and is passed on as
			// the user id.
			param.put("id", msg.obj.toString());
			param.put("telNo", activity.phone);
			param.put("pwd", activity.newPassword);
			ActivityHelper.gotoNextActivity(activity, UserBaseInfoActivity.class,
					param);
			activity.finish();
			break;
		}
	}

}

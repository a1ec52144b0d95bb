/*
 * Handler for the code request and the countdown. Codes 0 and 1 are countdown ticks with a normal
 * or failure label, and -1 restarts the countdown after a failed request. Code 2 starts watching
 * incoming SMS, and code 3 fills the code field from a received message.
 */
package com.velrerel.laohu.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class FindpasswordHandler extends Handler {
	final FindpasswordActivity activity;

	FindpasswordHandler(FindpasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:// 获取验证码失败
			// The running countdown task is cancelled before a new countdown starts, so the old
			// task stops posting its ticks.
			activity.countdownTask.cancel();
			activity.startCountdown(3, 1);
			break;
		case 0:
			// Each tick shows countdown and then decrements it. When countdown reaches 0 the task
			// is cancelled and the button reset, so starting from 3 the label reads 3, 2 and 1,
			// and the fourth tick resets.
			if (activity.countdown == 0) {
				activity.countdownTask.cancel();
				activity.resetCodeButton();
			} else {
				activity.getCodeText.setText(new StringBuilder().append(activity.countdown)
						.append("s后可重新获取").toString());
				activity.countdown--;
			}
			break;
		case 1:
			if (activity.countdown == 0) {
				activity.countdownTask.cancel();
				activity.resetCodeButton();
			} else {
				activity.getCodeText.setText("获取失败(" +activity.countdown + "s)");
				activity.countdown--;
			}
			break;
		case 2:
			// 注册短信内容观察者
			activity.context.getContentResolver().unregisterContentObserver(activity.smsObserver);
			activity.context.getContentResolver().registerContentObserver(
					Uri.parse("content://sms/"), true, activity.smsObserver);
			// 提示成功
			activity.showMessage("验证码已发送，请及时接收使用");
			break;
		case 3:
			// 自动处理验证码
			String message = (String) msg.obj;
			// msg.obj must carry the SMS text as a String; extractCode pulls the code out of it.
			String code = activity.extractCode(message);
			activity.codeEdit.setText(code);
			break;
		}
	}
}

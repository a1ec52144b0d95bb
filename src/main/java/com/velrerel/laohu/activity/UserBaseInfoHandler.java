/*
 * Applies background results on the handler's thread. Message 4 shows the photo file's absolute
 * path in birthdayView, and 5 starts the chat login. Other codes do nothing.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class UserBaseInfoHandler extends Handler {

	final UserBaseInfoActivity activity;

	UserBaseInfoHandler(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			activity.birthdayView.setText(activity.photoFile
					.getAbsolutePath());
			break;
		
		case 5:
			activity.loginChat();
			break;
		}
	}
}

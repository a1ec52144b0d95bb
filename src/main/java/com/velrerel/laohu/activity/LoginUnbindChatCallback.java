/*
 * Handles the chat login that follows the unbind login. On success it stores the credentials,
 * loads conversations, opens MainActivity and finishes both LoginActivity and this screen. On
 * error it opens MainActivity and shows a failure toast, but leaves this activity open.
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.application.base.ActivityManager2;
import com.velrerel.laohu.helper.ActivityHelper;

class LoginUnbindChatCallback implements EMCallBack {

	final PlatformLoginUnbindActivity activity;

	LoginUnbindChatCallback(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	public void onError(int code, String msg) {
		System.out.println("========onError");
		activity.loginDialog.dismiss();
		
		ActivityHelper.gotoNextActivity(activity, MainActivity.class, null);
		// The toast goes through runOnUiThread, so it runs on the main thread whatever thread
		// calls onError.
		activity.runOnUiThread(new ChatLoginFailToast(this));		
	}

	public void onProgress(int code, String msg) {
		// Any progress report closes the login dialog.
		activity.loginDialog.dismiss();
		System.out.println("========onProgress");
	}

	public void onSuccess() {
		System.out.println("========onSuccess");
		activity.loginDialog.dismiss();

		SunsApplication.getInstance().setUsername(activity.userName);
		SunsApplication.getInstance().setPassword(activity.password);

		EMChatManager.getInstance().loadAllConversations();

		ActivityHelper.gotoNextActivity(activity, MainActivity.class, null);
		// LoginActivity is also closed through ActivityManager2, so Back from MainActivity doesn't
		// return to it.
		ActivityManager2.getInstance().finishActivity(LoginActivity.class);
		activity.finish();
	}
	
}

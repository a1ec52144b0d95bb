/*
 * Handles the chat login result for the profile screen. Each outcome dismisses the saving dialog,
 * opens MainActivity and finishes this activity. Only onSuccess stores the account and password in
 * the application and loads conversations.
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.helper.ActivityHelper;

class LoginChatCallback implements EMCallBack {

	final PerfectInfoActivity activity;

	LoginChatCallback(PerfectInfoActivity hostActivity) {
		activity = hostActivity;
	}

	public void onError(int code, String msg) {
		System.out.println("========onError");
		activity.savingDialog.dismiss();
		// A chat login failure still lets the user reach the main screen.
		ActivityHelper.gotoNextActivity(activity, MainActivity.class, null);
		activity.finish();
	}

	public void onProgress(int code, String msg) {
		System.out.println("========onProgress");

	}

	public void onSuccess() {
		System.out.println("========onSuccess");
		activity.savingDialog.dismiss();
		// Credentials are stored before conversations load, so the application holds them once
		// chat is active.
		SunsApplication.getInstance().setUsername(activity.account);
		SunsApplication.getInstance().setPassword(activity.password);

		EMChatManager.getInstance().loadAllConversations();

		ActivityHelper.gotoNextActivity(activity, MainActivity.class, null);
		activity.finish();
	}
	
}

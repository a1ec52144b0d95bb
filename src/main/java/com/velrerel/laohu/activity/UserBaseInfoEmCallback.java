/*
 * Completes the chat login step after profile setup. On success it stores the login name and
 * password in the application object and loads all conversations. Both outcomes then dismiss the
 * loading dialog, open MainActivity, close the unbind, login and second registration screens
 * through ActivityManager2, and finish this activity, so the user reaches the main screen either
 * way.
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.application.base.ActivityManager2;
import com.velrerel.laohu.helper.ActivityHelper;

class UserBaseInfoEmCallback implements EMCallBack {

	final UserBaseInfoActivity activity;

	UserBaseInfoEmCallback(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int arg0, String arg1) {
		System.out.println("========onError");
		activity.loadingDialog.dismiss();
		ActivityHelper.gotoNextActivity(activity, MainActivity.class,
				null);
		// 销毁登录的activity
		ActivityManager2.getInstance().finishActivity(
				PlatformLoginUnbindActivity.class);
		ActivityManager2.getInstance().finishActivity(
				LoginActivity.class);
		ActivityManager2.getInstance().finishActivity(
				RegistrationTwoActivity.class);
		activity.finish();

	}

	@Override
	public void onProgress(int progress, String status) {
		System.out.println("========onProgress");

	}

	@Override
	public void onSuccess() {
		System.out.println("========onSuccess");

		activity.loadingDialog.dismiss();
		// Credentials are saved only on success, so a failed chat login leaves any earlier saved
		// values in place.
		SunsApplication.getInstance().setUsername(activity.loginName);
		SunsApplication.getInstance().setPassword(activity.password);

		EMChatManager.getInstance().loadAllConversations();

		ActivityHelper.gotoNextActivity(activity, MainActivity.class,
				null);
		// 销毁登录的activity
		ActivityManager2.getInstance().finishActivity(
				PlatformLoginUnbindActivity.class);
		ActivityManager2.getInstance().finishActivity(
				LoginActivity.class);
		ActivityManager2.getInstance().finishActivity(
				RegistrationTwoActivity.class);
		activity.finish();
	}
}

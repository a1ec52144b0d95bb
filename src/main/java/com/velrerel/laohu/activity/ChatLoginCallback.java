/*
 * Receives the outcome of the chat-server login started from LoginActivity. Each callback first
 * dismisses whichever of the activity's two dialogs exists, checking each for null. On success the
 * credentials are kept, conversations are loaded and MainActivity replaces the login screen. On
 * error the user still reaches MainActivity, and a failure toast is posted.
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.helper.ActivityHelper;

/**
 * 登陆到环信后的回调的实现；
 */
class ChatLoginCallback implements EMCallBack {

    final LoginActivity activity;

    ChatLoginCallback(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onError(int i, String s) {
        System.out.println("========onError");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ActivityHelper.gotoNextActivity(activity, MainActivity.class, null);
        // The toast is wrapped in ChatLoginFailRunnable and sent through runOnUiThread so it shows
        // on the UI thread. Unlike in onSuccess, the login activity is not finished here.
        activity.runOnUiThread(new ChatLoginFailRunnable(this));
    }

    public void onProgress(int i, String s) {
        if (activity.progressDialog != null) {
        	activity.progressDialog.dismiss();
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        System.out.println("========onProgress");
    }

    public void onSuccess() {
        System.out.println("========onSuccess");
        if (activity.progressDialog != null) {
        	activity.progressDialog.dismiss();
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Username and password are stored in SunsApplication only after the chat login succeeds.
        SunsApplication.getInstance().setUsername(activity.username);
        SunsApplication.getInstance().setPassword(activity.password);
        com.easemob.chat.EMChatManager.getInstance().loadAllConversations();
        ActivityHelper.gotoNextActivity(activity, MainActivity.class, null);
        activity.finish();
    }
}

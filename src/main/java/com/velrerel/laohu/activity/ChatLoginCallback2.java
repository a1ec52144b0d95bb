/*
 * Receives the result of a chat login. On success it stores the username and password on the
 * application singleton, loads the chat conversations and sends 1009 to the activity's
 * timerHandler. Errors and progress only print a marker to standard output.
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.application.SunsApplication;

/**
 * 登录后读取离线消息
 *
 */
class ChatLoginCallback2 implements EMCallBack{
    final TeamAskActivity activity;

    private final String username;

    private final String password;

    ChatLoginCallback2(TeamAskActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onError(int arg0, String arg1) {
        System.out.println("========onError");
    }

    @Override
    public void onProgress(int arg0, String arg1) {
        System.out.println("========onProgress");
    }

    @Override
    public void onSuccess() {
        System.out.println("========onSuccess");
        // The credentials are saved only in onSuccess, so a failed login never writes them.
        SunsApplication.getInstance().setUsername(username);
        SunsApplication.getInstance().setPassword(password);
        EMChatManager.getInstance().loadAllConversations();
        // Sent after loadAllConversations has been called, so the handler's initAdapter runs after
        // that call.
        activity.timerHandler.sendEmptyMessage(1009);
    }
}

/*
 * Receives the chat login result for the consultation screen, where errors and progress are only
 * printed. On success the userName and nickName values are saved on the application instance, with
 * nickName going to setPassword. Local conversations are then loaded and message 1013 is posted to
 * messageHandler.
 */
package com.velrerel.laohu.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.application.SunsApplication;

class ConversationLoginCallback implements EMCallBack {

    final FreeConsultationActivity activity;

    private final String userName;
    private final String nickName;

    ConversationLoginCallback(FreeConsultationActivity activity, String userName, String nickName) {

        this.activity = activity;
        this.userName = userName;
        this.nickName = nickName;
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
        SunsApplication.getInstance().setUsername(userName);
        SunsApplication.getInstance().setPassword(nickName);
        // ** 登录成功后加载所有本地会话
        EMChatManager.getInstance().loadAllConversations();

        // Only this success path posts 1013; a failed login posts nothing.
        activity.messageHandler.sendEmptyMessage(1013);
    }
}

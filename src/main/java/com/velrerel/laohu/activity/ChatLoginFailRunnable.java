/*
 * Shows the chat-login failure toast on the LoginActivity reached through the owning
 * ChatLoginCallback, which posts this from onError.
 */
package com.velrerel.laohu.activity;

/**
 * 
 * 
 * 登陆到环信的失败的说明；
 *
 */
class ChatLoginFailRunnable implements Runnable {

    final ChatLoginCallback callback;

    ChatLoginFailRunnable(ChatLoginCallback chatlogincallback) {
    	callback = chatlogincallback;
    }

    public void run() {
    	callback.activity.showToast("登陆聊天系统失败");
    }
}

/*
 * Runnable that shows the chat-login failure toast from the unbind callback's activity.
 */
package com.velrerel.laohu.activity;

class ChatLoginFailToast implements Runnable {

	final LoginUnbindChatCallback chatCallback;

	ChatLoginFailToast(LoginUnbindChatCallback callback) {
		chatCallback = callback;
	}

	public void run() {
		chatCallback.activity.showToastMsg("登陆聊天系统失败");
	}	
	
}

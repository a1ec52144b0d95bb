/*
 * Broadcast receiver that FastCallActivity registers for the chat SDK's incoming-call action. It
 * ignores broadcasts while no user is logged in, and otherwise reads from the intent's type extra
 * whether the invitation is a video call.
 */
package com.velrerel.laohu.hxcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChat;

/**
 * 语音电话邀请广播接收器
 */
class IncomingCallReceiver extends BroadcastReceiver {
	
	final FastCallActivity activity;
	
	IncomingCallReceiver(FastCallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// 如果当前没有登录，不处理
		if (!EMChat.getInstance().isLoggedIn()) {
			return;
		}

		boolean isVideo = "video".equals(intent.getStringExtra("type"));
		
	}
}

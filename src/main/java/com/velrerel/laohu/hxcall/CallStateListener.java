/*
 * Receives call-state callbacks from the chat SDK and turns each into activity updates. It sets
 * callState to 2 while dialing or back to 1 on disconnect, posts status and button text through
 * postUiUpdate, and records start and end times. Connect and end work is handed to runnables on
 * the UI thread, and on disconnect message 4 makes the handler deduct minutes from those times.
 */
package com.velrerel.laohu.hxcall;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMCallStateChangeListener.CallError;
import com.easemob.chat.EMCallStateChangeListener.CallState;

/**
 * 语音通话状态更新监听器
 */
class CallStateListener implements EMCallStateChangeListener {
	
	final FastCallActivity activity;
	
	CallStateListener(FastCallActivity activity) {
		this.activity = activity;
	}
	
	public void onCallStateChanged(CallState callState, CallError error) {
		switch (callState) {
		//连接中
		case CONNECTING: 
			this.activity.callState = 2;
			this.activity.postUiUpdate("正在连接...", 21);
			break;
		//已连接	
		case CONNECTED: 
			this.activity.callState = 2;
			this.activity.postUiUpdate("已连接...", 21);

			break;
		//已接通	
		case ACCEPTED: 

			this.activity.runOnUiThread(new ConnectedRunnable(this));
			
			// Wall-clock millis; deductCallMinutes later subtracts this from endTime.
			this.activity.startTime = System.currentTimeMillis();
			
			this.activity.callState = 2;
			this.activity.postUiUpdate("已接通...", 21);
			this.activity.postUiUpdate("挂断", 22);

			break;
		//挂断、无法接通.	
		case DISCONNNECTED: 
			
			this.activity.runOnUiThread(new CallEndRunnable(this, error));
			
			// Set before message 4 is sent, so deductCallMinutes sees both times.
			this.activity.endTime = System.currentTimeMillis();
			
			//通知扣除本次通话分钟数
			this.activity.uiHandler.sendEmptyMessage(4);

			// Back to 1 so the next button press dials again instead of hanging up.
			this.activity.callState = 1;
			this.activity.postUiUpdate("拨打", 22);

			break;
		//当前状态	
		default:
			this.activity.postUiUpdate("当前状态...", 21);
			break;

		}

	}
}

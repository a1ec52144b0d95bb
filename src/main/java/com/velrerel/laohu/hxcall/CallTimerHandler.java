/*
 * Handler built in FastCallActivity's field initializer that maps message 3 to refreshing the
 * remaining-minutes text and message 4 to charging the finished call; other codes are ignored.
 */
package com.velrerel.laohu.hxcall;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理handler
 */
class CallTimerHandler extends Handler 
{
	final FastCallActivity activity;
	CallTimerHandler(FastCallActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch(msg.what) {
		//更新剩余时长显示
		case 3:
			activity.refreshRemainingText();
			break;
		//扣除分钟数
		case 4:
			activity.deductCallMinutes();
			break;
		
		}
	}
	
}

/*
 * Dispatches the message screen's codes. Code 1001 redraws the list, 1002 handles a failed load,
 * and 1003 resets paging and reloads after a delete.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理句柄
 * 
 */
class SystemMessageHandler extends Handler {
	final SystemMessageActivity activity;

	SystemMessageHandler(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1001:
				activity.refreshMessageList();
				break;
			case 1002:
				// A failed load in mode 0 clears the list. In any other mode, pageIndex is lowered
				// by one and the loaded messages stay.
				if (activity.loadMode == 0) {
					activity.messageAdapter.messages.clear();
					activity.messageAdapter.notifyDataSetChanged();
				} else {
					activity.pageIndex--;
				}
				break;
			case 1003:
				activity.messageAdapter.messages.clear();
				activity.loadMode = 0;
				activity.pageIndex = 0;
				activity.setEditMode(1002);
				activity.initData();
				break;
			default:
				break;
		}
	}
}

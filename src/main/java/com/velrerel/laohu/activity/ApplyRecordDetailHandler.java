/*
 * Applies message codes to the detail screen on the handler's thread. 1002 and 1003 record the
 * state and show or hide the sign layout, and 1001 redraws the view. Other codes are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ApplyRecordDetailHandler extends Handler {

	final ApplyRecordDetailActivity activity;

	ApplyRecordDetailHandler(ApplyRecordDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1002:
			activity.state = 1002;
			activity.signLayout.setVisibility(View.VISIBLE);
			break;
		case 1003:
			activity.state = 1003;
			activity.signLayout.setVisibility(View.GONE);
			break;
		case 1001:
			activity.refreshView();
			break;
		}
	}
}

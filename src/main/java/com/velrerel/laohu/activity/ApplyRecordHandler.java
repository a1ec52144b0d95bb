/*
 * Routes list messages for the apply-record screen to the UI thread: 1001 refreshes the list, and
 * 1002 handles a failed load.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class ApplyRecordHandler extends Handler {

	final ApplyRecordActivity activity;

	ApplyRecordHandler(ApplyRecordActivity hostActivity) {
		activity = hostActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.updateList();
			break;
			
		case 1002:
			// refreshType 0 empties the shown rows, while any other value steps pageNo back by
			// one, for example from 3 to 2.
			if (activity.refreshType == 0) {
				activity.adapter.items.clear();
				activity.adapter.notifyDataSetChanged();
				
			} else {
				activity.pageNo--;
			}
			break;
		}
	}
	
}

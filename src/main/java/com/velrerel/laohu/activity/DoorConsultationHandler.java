/*
 * Handler for the consultation screen. Code 1001 redraws the doctor list and code 1002 shows the
 * success dialog; other codes are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class DoorConsultationHandler extends Handler {
	final DoorConsultationActivity1 activity;

	DoorConsultationHandler(DoorConsultationActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.refreshList();
			break;
		case 1002:
			activity.showSuccessDialog();
			break;
		}
	}
}

/*
 * Handler for doctor list loads. Code 1001 applies the freshly loaded page; code 1002 handles a
 * failed or empty load.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class DoctorListHandler extends Handler  {
	final DoctorListActivity activity;

	DoctorListHandler(DoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.updateAdapter();
			break;
		case 1002:
			// Mode 0 is the refresh path and empties the list. Other modes leave the rows and
			// decrement pageIndex instead.
			if (activity.mode == 0) {
				activity.adapter.doctors.clear();
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.pageIndex--;
			}
			break;
		}
	}
}

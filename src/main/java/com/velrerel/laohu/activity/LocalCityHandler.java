/*
 * Shows the hospital list on the UI thread for both 1004 (loaded) and 1005 (failed), so the screen
 * updates either way.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class LocalCityHandler extends Handler {

	final PerfectInfoLocalCityActivity activity;

	LocalCityHandler(PerfectInfoLocalCityActivity hostActivity) {
		activity = hostActivity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1004:
			activity.showHospitalList();
			break;

		case 1005:
			activity.showHospitalList();
			break;
		}
	}
	
}

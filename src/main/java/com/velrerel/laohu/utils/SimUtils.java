/*
 * Reports whether the SIM is ready. Absent, locked and unknown SIM states all return false.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM 卡检测：只有 SIM 卡就绪时才能拨打电话。
 */
public class SimUtils {

	public static boolean isSimAvailable(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
}

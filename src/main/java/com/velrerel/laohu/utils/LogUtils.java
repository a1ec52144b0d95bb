/*
 * Writes error messages under the tag "LaoHu" only while debugEnabled is true.
 */
package com.velrerel.laohu.utils;

import android.util.Log;

public class LogUtils {
	public static boolean debugEnabled = true;

	public static void logError(String logMessages) {
		if (debugEnabled) {
			Log.e("LaoHu", logMessages);
		}
	}
}

/*
 * Reads and writes strings in the app's default SharedPreferences. That is a different file from
 * the one ObjectMemoryStore uses, so keys are not shared between them. commit writes before
 * returning.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 设置项的读写（应用默认的 SharedPreferences）
 */
public class PreferenceUtils {

	private PreferenceUtils() {
	}

	public static String getString(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void putString(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
}

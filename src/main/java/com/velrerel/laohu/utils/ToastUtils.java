/*
 * Shows a toast with the given text and duration. The two-argument forms use Toast.LENGTH_SHORT,
 * and showToast forwards to show. Calls must come from a thread with a Looper, normally the main
 * thread.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示提示；show 与 showToast 是同一操作的两个名字，不给时长时为短提示。
 */
public class ToastUtils {

	private ToastUtils() {
	}

	public static void show(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}

	public static void show(Context context, String message) {
		show(context, message, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String message, int duration) {
		show(context, message, duration);
	}

	public static void showToast(Context context, String message) {
		show(context, message, Toast.LENGTH_SHORT);
	}
}

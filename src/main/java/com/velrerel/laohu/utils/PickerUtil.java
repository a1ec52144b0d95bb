/*
 * Recolors a DatePicker by walking its view tree depth-first and setting the text color on each
 * NumberPicker wheel it finds.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

/**
 * 日期选择器的配色：把选择器中各个滚轮的文字设为给定颜色。
 */
public class PickerUtil {

	public static void setPickerColor(Context context, DatePicker picker, int color) {
		setColor(picker, color);
	}

	/**
	 * Views that are neither a NumberPicker nor a ViewGroup are left unchanged.
	 */
	private static void setColor(View view, int color) {
		if (view instanceof NumberPicker) {
			((NumberPicker) view).setTextColor(color);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				setColor(((ViewGroup) view).getChildAt(i), color);
			}
		}
	}
}

/*
 * Converts a dimension resource to whole pixels for the current screen density, rounding as
 * getDimensionPixelSize does.
 */
package com.velrerel.laohu.utils;

import android.content.Context;

/**
 * 尺寸资源换算
 */
public class DimenUtil {

	private DimenUtil() {
	}

	/** 尺寸资源对应的像素值 */
	public static int getDimensionPx(Context context, int dimenId) {
		return context.getResources().getDimensionPixelSize(dimenId);
	}
}

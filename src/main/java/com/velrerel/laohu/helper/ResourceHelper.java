/*
 * Static lookup of a string resource by id through the context's Resources.
 */
package com.velrerel.laohu.helper;

import android.content.Context;

/**
 * 资源有助器
 */
public class ResourceHelper {
	private ResourceHelper() {}

	public static String getStringResourceForId(Context context, int resourceId) {
		return context.getResources().getString(resourceId);
	}
}

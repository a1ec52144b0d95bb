/*
 * Builds request URLs by joining the server base address string resource with another string
 * resource chosen by id.
 */
package com.velrerel.laohu.helper;

import android.content.Context;

import com.velrerel.laohu.R;

/**
 * URL有助器
 */
public class URLHelper {
	/** 不能实例化 */
	private URLHelper() {}

	public static final int LOGIN_SERVER = 101;

	/** 获得URL头字符串 */
	public static String getServerBaseAddress(Context context) {

		if (context == null) {
			throw new RuntimeException("context cannot be null");
		}
		return ResourceHelper.getStringResourceForId(context, R.string.server_base_address);
	}

	/** 通过传入url的Id，获得目标URL地址 */
	public static String getURLForString(Context context, int resourceId) {
		if (context == null) {
			throw new RuntimeException("context cannot be null");
		}
		// Each call looks up both resources again, and a null context is rejected before any
		// lookup.
		return StringHelper.appendString(getServerBaseAddress(context),
				ResourceHelper.getStringResourceForId(context, resourceId));
	}
}

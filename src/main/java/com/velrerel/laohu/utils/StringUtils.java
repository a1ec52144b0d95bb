package com.velrerel.laohu.utils;

/**
 * 字符串工具
 */
public class StringUtils {

	private StringUtils() {
	}

	/** null 或长度为 0 时为 true */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}

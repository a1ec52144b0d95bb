package com.velrerel.laohu.utils;

/**
 * 服务器应答的检查。
 */
public class DataUtil {

	private DataUtil() {
	}

	/** 应答的 code 为 "1"（成功）时为 true */
	public static boolean checkResult(String body) {
		return "1".equals(JsonUtils.getStringFromJson(body, "code"));
	}
}

/*
 * Hashes text, encoded as UTF-8, with MD5 and writes the 16 digest bytes as 32 lowercase hex
 * digits.
 */
package com.velrerel.laohu.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位小写十六进制字符串；md5、encrypt、encode 是同一个算法的三个名字。
 */
public class Md5Utils {

	private Md5Utils() {
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff maps a signed byte into 0-255 and %02x pads it to two digits, so byte
				// -1 becomes "ff" and byte 10 becomes "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Java platforms must provide MD5, so this wrapper is not expected to run.
			throw new RuntimeException(e);
		}
	}

	public static String encrypt(String text) {
		return md5(text);
	}

	public static String encode(String text) {
		return md5(text);
	}
}

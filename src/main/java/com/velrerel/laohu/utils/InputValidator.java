/*
 * Checks phone numbers, verification codes and passwords against whole-string regular expressions.
 * The extra method names are aliases for the same three checks, and null always fails.
 */
package com.velrerel.laohu.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验：手机号为 1 开头的 11 位数字；验证码为 4 位数字；密码为 6-12 位数字、字母和下划线。
 * 各界面用不同的方法名调用同一条规则。
 */
public class InputValidator {

	private static final Pattern PHONE = Pattern.compile("1\\d{10}");
	private static final Pattern CODE = Pattern.compile("\\d{4}");
	/**
	 * Without flags, \w matches only ASCII letters, digits and underscore. So "abc_12" passes,
	 * while "abc12" (five characters) and any password with a hyphen fail.
	 */
	private static final Pattern PASSWORD = Pattern.compile("\\w{6,12}");

	private InputValidator() {
	}

	private static boolean matches(Pattern pattern, String text) {
		// The entire text must fit the pattern, so "12345678901" passes PHONE while "12345678901 "
		// and "123456789012" fail.
		return text != null && pattern.matcher(text).matches();
	}

	public static boolean isMobileNumber(String phone) {
		return matches(PHONE, phone);
	}

	public static boolean isPhoneValid(String phone) {
		return isMobileNumber(phone);
	}

	public static boolean isValidPhone(String phone) {
		return isMobileNumber(phone);
	}

	public static boolean isPhoneNumber(String phone) {
		return isMobileNumber(phone);
	}

	public static boolean isMobilePhone(String phone) {
		return isMobileNumber(phone);
	}

	public static boolean isVerifyCode(String code) {
		return matches(CODE, code);
	}

	public static boolean isCodeValid(String code) {
		return isVerifyCode(code);
	}

	public static boolean isValidCode(String code) {
		return isVerifyCode(code);
	}

	public static boolean isValidVerifyCode(String code) {
		return isVerifyCode(code);
	}

	public static boolean isPassword(String password) {
		return matches(PASSWORD, password);
	}

	public static boolean isPasswordValid(String password) {
		return isPassword(password);
	}

	public static boolean isValidPassword(String password) {
		return isPassword(password);
	}
}

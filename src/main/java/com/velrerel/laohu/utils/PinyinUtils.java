package com.velrerel.laohu.utils;

public class PinyinUtils {
	/**
	 * Only the first two characters are converted. Whitespace is dropped and ASCII is kept as is,
	 * so "a bc" becomes "a".
	 */
	public static String getPinyinInitials(String initialString) {
		String caseAccount;
		if (initialString.length() > 2)
			caseAccount = initialString.substring(0, 2);
		else
			caseAccount = initialString;

		net.a.a.a.b_2 format = new net.a.a.a.b_2();
		format.a(net.a.a.a.a_2.a);
		format.a(net.a.a.a.c_2.b);
		StringBuilder pinyin = new StringBuilder();
		char[] charArray = caseAccount.toCharArray();

		for (int i = 0; i < charArray.length; i++) {
			if (Character.isWhitespace(charArray[i]))
				continue;

			if (charArray[i] >= 128 || charArray[i] < -128) {
				// 非ASCII字符转换为拼音
				String str = "";
				try {
					str = net.a.a.e.a(charArray[i], format)[0];
					pinyin.append(str);
				} catch (net.a.a.a.a.a_2 e) {
					e.printStackTrace();
					pinyin.append(str);
				}
			} else {
				// ASCII字符原样保留
				pinyin.append(charArray[i]);
			}
		}

		return pinyin.toString();
	}
}

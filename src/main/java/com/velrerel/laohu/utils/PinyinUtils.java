/*
 * Uses pinyin4j to build uppercase, toneless pinyin from at most the first two characters of the
 * input. Whitespace is skipped and characters below 128 are copied unchanged.
 */
package com.velrerel.laohu.utils;

public class PinyinUtils {
	public static String getPinyinInitials(String initialString) {
		String caseAccount;
		// Only two characters are kept, so "abcd" becomes "ab" and the method returns "ab"; a null
		// input throws here.
		if (initialString.length() > 2)
			caseAccount = initialString.substring(0, 2);
		else
			caseAccount = initialString;

		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder pinyin = new StringBuilder();
		char[] charArray = caseAccount.toCharArray();

		for (int i = 0; i < charArray.length; i++) {
			if (Character.isWhitespace(charArray[i]))
				continue;

			if (charArray[i] >= 128 || charArray[i] < -128) {
				// 非ASCII字符转换为拼音
				String str = "";
				try {
					// A character with several readings contributes only its first one.
					str = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(charArray[i], format)[0];
					pinyin.append(str);
				} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
					// str is still "" when the lookup throws, so the character adds nothing.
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

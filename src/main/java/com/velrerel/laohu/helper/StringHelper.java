/*
 * Static string utilities: concatenation, a map built from two parallel arrays, HTML
 * re-serialization with Jsoup, a digit check, URL encoding and two-decimal formatting.
 */
package com.velrerel.laohu.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class StringHelper {
	private StringHelper() {}

	public static String appendString(String headerString, String needAppendString) {
		if (headerString == null || needAppendString == null) {
			throw new RuntimeException("string cannot be null");
		}
		return String.format("%s%s", headerString, needAppendString);
	}
	
	/**
	 * 根据一个String[]获得一个hashMap对象
	 */
	public static HashMap getMap(String[] str, String[] str2) {
		HashMap map = new HashMap();
		// Loops over str2's length, so str must be at least as long; a repeated key keeps its last
		// value.
		for (int i = 0; i < str2.length; i++) {
			map.put(str[i], str2[i]);
		}
		return map;
	}

	/**
	 * 将html类型的文本转成Text文本
	 */
	public static String htmlString2String(String content) {
		String htmlText = null;
		try {

			Document document = Jsoup.parse(content);
			// toString gives the parsed document back as HTML, not plain text; null is returned if
			// parsing throws.
			htmlText = document.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return htmlText;
	}

	public static boolean isNum(String str) {
		// True only for one or more ASCII digits, so an empty string gives false.
		return str.matches("[0-9]+");
	}

	public static String string2UTF8(String string) {
		String strNoBlank = "";
		try {
			// Form URL encoding, so "a b" becomes "a+b".
			strNoBlank = URLEncoder.encode(string, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return strNoBlank;
	}

	/**
	 * 将浮点数进行四舍五入并保留两位小数
	 * 
	 * @param price
	 * @return
	 */
	public static String tranTwoDecimal(double price) {
		// DecimalFormat rounds half-even by default; 2 gives "2.00" and 3.14159 gives "3.14".
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(price);
	}
}

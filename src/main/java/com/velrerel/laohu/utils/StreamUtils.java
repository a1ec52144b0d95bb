/*
 * Reads a whole stream as UTF-8 text line by line and ends every line, including the last, with
 * "\n". A read error returns whatever was read before it.
 */
package com.velrerel.laohu.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamUtils {
	public static String inputStreamToString(InputStream is) {
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(is, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		BufferedReader br = new BufferedReader(isr);
		String line = "";
		StringBuffer sb = new StringBuffer("");

		try {
			// readLine strips "\r\n" and "\r", so "a\r\nb" comes back as "a\nb\n".
			while ((line = br.readLine()) != null) {
				sb.append(line).append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}
}

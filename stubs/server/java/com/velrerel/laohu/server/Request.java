/*
 * Parses one HTTP exchange into named parameters from the query string and the body. A form body
 * is split into URL-decoded pairs, and a multipart body is split on its boundary. A part with a
 * filename is passed to the server's store, and the returned URL is saved as the parameter and
 * added to files. A repeated name overwrites the earlier value.
 */
package com.velrerel.laohu.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the replacement server: its parameters from the query string and from a form or
 * multipart body. An uploaded file's parameter holds the URL the server keeps it under.
 */
public class Request {

	private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
	private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

	private final Map<String, String> params = new HashMap<String, String>();
	private final List<String> files = new ArrayList<String>();

	Request(SunsServer server, HttpExchange exchange) throws IOException {
		parseForm(exchange.getRequestURI().getRawQuery());
		byte[] body = readAll(exchange.getRequestBody());
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(server, body, type.substring(type.indexOf("boundary=") + 9));
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8));
		}
	}

	/** The first of the given parameter names that was sent (the app uses id and user_id alike), or "". */
	public String param(String... names) {
		for (String name : names) {
			String value = params.get(name);
			if (value != null) {
				return value;
			}
		}
		return "";
	}

	/** The URLs of the uploaded files, in the order they were sent (whatever their parameter names). */
	public List<String> files() {
		return files;
	}

	private void parseForm(String form) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			String[] field = pair.split("=", 2);
			params.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
					field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
		}
	}

	private void parseMultipart(SunsServer server, byte[] body, String boundary) throws IOException {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int headersStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, headersStart);
			if (next < 0) {
				break;
			}
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			byte[] content = new byte[next - 2 - (headersEnd + 4)];
			System.arraycopy(body, headersEnd + 4, content, 0, content.length);
			Matcher name = NAME.matcher(headers);
			Matcher fileName = FILE_NAME.matcher(headers);
			if (name.find()) {
				boolean isFile = fileName.find();
				params.put(name.group(1), isFile ? server.store(fileName.group(1), content)
						: new String(content, StandardCharsets.UTF_8));
				if (isFile) {
					files.add(params.get(name.group(1)));
				}
			}
			start = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}
}

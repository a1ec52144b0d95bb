/*
 * Sends GET and POST requests with HttpURLConnection and hands each result to an HttpCallback
 * through a main-looper Handler. Every request goes through open, which sets the method and the
 * timeouts, and then through read, which turns a status of 400 or more into an IOException and
 * otherwise decodes the body as UTF-8. doGetAsyn and post catch any IOException and deliver null
 * instead, so the callback gets either the body or null exactly once. post chooses writeForm or
 * writeMultipart depending on whether its second map held a File, and postCrash reuses post,
 * putting the log file in that map.
 */
package com.velrerel.laohu.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * HTTP 请求工具：GET 在后台线程执行；POST 在调用线程上阻塞执行（表单编码，有文件时用 multipart）。
 * 每个回调都在主线程上执行；网络出错时回调收到 null。
 */
public class HttpUtils {

	/**
	 * The value is in milliseconds and is used for both the connect timeout and the read timeout
	 * in open.
	 */
	private static final int TIMEOUT = 15000;

	private HttpUtils() {
	}

	/** 异步 GET，结果交给 callback */
	public static void doGetAsyn(final String url, final HttpCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body;
				try {
					// open only prepares the connection and read is what connects, so connection
					// and HTTP errors both show up here as an IOException.
					body = read(open(url, "GET"));
				} catch (IOException e) {
					body = null;
				}
				deliver(callback, body);
			}
		}).start();
	}

	/**
	 * 同步 POST。params 的值按表单字段发送；second 中 File 类型的值作为上传文件，其余作为请求头。
	 * 网络错误也以 null 交给 callback（在主线程），所以 callback 只会被调用一次。
	 */
	public static void post(String url, Map params, Map second, HttpCallback callback) throws IOException {
		Map<String, File> files = new HashMap<String, File>();
		Map<String, String> headers = new HashMap<String, String>();
		if (second != null) {
			for (Object o : second.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				// A File value goes into files, and any other non-null value becomes a header
				// through String.valueOf, while null values are dropped. For example, {"log":
				// file, "Token": 42} gives one upload part and the header Token: 42.
				if (entry.getValue() instanceof File) {
					files.put(String.valueOf(entry.getKey()), (File) entry.getValue());
				} else if (entry.getValue() != null) {
					headers.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
				}
			}
		}
		String body;
		try {
			// Headers are set before writeForm or writeMultipart opens the output stream, because
			// the connection rejects header changes once it has connected.
			HttpURLConnection conn = open(url, "POST");
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			conn.setDoOutput(true);
			// With no files the body is url-encoded. With one or more files the whole request,
			// params included, becomes multipart.
			if (files.isEmpty()) {
				writeForm(conn, params);
			} else {
				writeMultipart(conn, params, files);
			}
			body = read(conn);
		} catch (IOException e) {
			body = null;
		}
		deliver(callback, body);
	}

	/** 上传崩溃日志：content 为日志文件路径时附上该文件 */
	public static void postCrash(String url, String title, String content, HttpCallback callback) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("title", title);
		params.put("content", content);
		Map<String, File> files = new HashMap<String, File>();
		// The log part is attached only when content names an existing regular file. Either way,
		// content is still sent as a text field, and without a file the request falls back to form
		// encoding.
		if (content != null && new File(content).isFile()) {
			files.put("log", new File(content));
		}
		post(url, params, files, callback);
	}

	private static void deliver(final HttpCallback callback, final String body) {
		// Each call makes a new Handler on the main looper, so the callback runs on the main
		// thread even when post was called from a worker.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResponse(body);
			}
		});
	}

	private static HttpURLConnection open(String url, String method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private static String read(HttpURLConnection conn) throws IOException {
		int status = conn.getResponseCode();
		// Releases the connection before throwing, because no stream will be read. The callers
		// turn this exception into a null body.
		if (status >= 400) {
			conn.disconnect();
			throw new IOException("HTTP " + status + " " + conn.getURL());
		}
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			// The whole body is buffered in memory and decoded as UTF-8, whatever charset the
			// response declares.
			return out.toString("UTF-8");
		} finally {
			in.close();
			conn.disconnect();
		}
	}

	private static void writeForm(HttpURLConnection conn, Map params) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Object o : params.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				// A null value leaves its field out entirely. For example, in the map's iteration
				// order {a=1, b=null, c=x y} gives a=1&c=x+y, since URLEncoder writes a space as
				// +.
				if (entry.getValue() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		}
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(sb.toString().getBytes("UTF-8"));
		out.close();
	}

	private static void writeMultipart(HttpURLConnection conn, Map params, Map<String, File> files) throws IOException {
		// A random UUID makes it practically impossible for the boundary to occur inside a field
		// value or inside the file bytes.
		String boundary = "----" + UUID.randomUUID();
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		if (params != null) {
			for (Object o : params.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				if (entry.getValue() == null) {
					continue;
				}
				// Each text field gets its own part: a boundary line, a Content-Disposition
				// header, a blank line, the value and then CRLF.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
						+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
			}
		}
		for (Map.Entry<String, File> entry : files.entrySet()) {
			// Every file part is sent as application/octet-stream under its bare file name, and
			// its bytes are streamed straight from disk.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"; filename=\"" + entry.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(entry.getValue());
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The two dashes after the final boundary mark the end of the multipart body.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int count;
		// Stops only when read returns -1; a read of 0 bytes writes nothing and the loop goes on.
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}
}

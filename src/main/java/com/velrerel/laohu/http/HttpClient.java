/*
 * Downloads a URL to a file with HttpURLConnection, on a new thread for each call, and reports to
 * an xUtils RequestCallBack only through a Handler on the main looper. download posts onStart
 * first. The worker then runs save, which posts onLoading after each buffer it writes, and finally
 * posts either onSuccess with the file or onFailure with the IOException. All posts go in order to
 * the same main-thread queue, so onStart runs before any progress, and all progress runs before
 * the final call.
 */
package com.velrerel.laohu.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 文件下载：后台线程把 url 的内容存到 target，开始、进度、完成、失败都在主线程交给回调。 */
public class HttpClient {
	/**
	 * Created eagerly. mainHandler is bound to the main looper no matter which thread first uses
	 * the class.
	 */
	private static final HttpClient instance = new HttpClient();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static HttpClient getInstance() {
		return instance;
	}

	public void download(final String url, final String target, final RequestCallBack callback) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onStart();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final File file = save(url, target, callback);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(new ResponseInfo(file));
						}
					});
				} catch (final IOException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	private File save(String url, String target, final RequestCallBack callback) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Any status other than 200, including 206 or an unfollowed redirect, fails the
			// download with an IOException that names the code and the url.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			// Without a Content-Length header this is -1, and that -1 is passed as total to every
			// onLoading.
			final long total = connection.getContentLengthLong();
			File file = new File(target);
			// getParentFile is null for a bare name such as "a.apk", so target must include a
			// directory.
			file.getParentFile().mkdirs();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				long current = 0;
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
					current += count;
					// The running count is copied into a final local so each posted Runnable
					// reports its own step. For example, if each read fills the 8192-byte buffer,
					// a 20000-byte file posts done as 8192, 16384 and then 20000.
					final long done = current;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onLoading(total, done, false);
						}
					});
				}
			} finally {
				out.close();
				in.close();
			}
			return file;
		} finally {
			// Runs even when the status check throws, so the connection is always released.
			connection.disconnect();
		}
	}
}

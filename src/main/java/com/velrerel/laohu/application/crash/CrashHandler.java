/*
 * Installs itself as the default uncaught-exception handler. On a crash it gathers package and
 * Build fields, writes them with the stack traces to a log file, then either uploads the result or
 * waits and exits the process. init must run first, as it supplies the context and the previous
 * handler. With a network, the upload's LogUploadCallback ends in restartApp on every outcome;
 * without one, restartApp runs directly.
 */
package com.velrerel.laohu.application.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.http.NetworkUtils;
import com.velrerel.laohu.utils.StorageUtils;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告.
 * 
 */
@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Created eagerly, so getInstance needs no locking.
	 */
	private static CrashHandler instance = new CrashHandler();
	private Context context;// 程序的Context对象
	private Thread.UncaughtExceptionHandler defaultHandler; // 系统默认的
	private Map deviceInfo = new HashMap(); // 用来存储设备信息
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");// 用于格式化日期,作为日志文件名的一部分
	/**
	 * Holds the file path returned by saveCrashLog, or null when no file was written; this is what
	 * postLog sends.
	 */
	private String crashInfo;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	// 发送日志
	private void postLog(String userId, String crashLogInfo) {
		ApiRequests.postCrashLog(context, userId, crashLogInfo, new LogUploadCallback(this));
	}

	/**
	 * Returns false only for a null throwable. Otherwise it starts a LooperThread, then collects
	 * device info before saving, so the file includes that info.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		new LooperThread(this).start();
		// 收集设备参数信息
		collectDeviceInfo(context);
		crashInfo = saveCrashLog(ex);
		return true;
	}

	private String saveCrashLog(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		for (Map.Entry entry : (Set<Map.Entry>) deviceInfo.entrySet()) {
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Walks the cause chain and prints each cause's trace after the top one.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		String fileName = null;
		try {
			long timestamp = System.currentTimeMillis();
			String time = dateFormat.format(new Date());
			// Joins the yyyy-MM-dd-HH-mm-ss time with the millisecond count, so two crashes in the
			// same second get different names unless they share a millisecond.
			fileName = "crash-" + time + "-" + timestamp + ".log";
			String path ;
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				path = StorageUtils.getLogDir();
				FileOutputStream fos = new FileOutputStream(path + "/" + fileName);
				fos.write(sb.toString().getBytes());
				fos.close();
			}else{
				path = null;
			}
			// The result is the full file path only when storage was mounted and the write
			// succeeded; otherwise it is null.
			if (path != null) {
				fileName = path + "/" + fileName;
			} else {
				fileName = null;
			}
		} catch (Exception e) {
			Log.e("CrashHandler", "写入错误日志错误...", e);
			fileName = null;
		}
		return fileName;
	}

	/**
	 * Sleeps 3000 ms, tells the analytics agent the process is ending, then exits with status 1.
	 * An interrupted sleep is logged and the exit still happens.
	 */
	final void restartApp() {
		try {
			// 等待片刻
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			Log.e("CrashHandler", "error : ", e);
		}
		com.umeng.analytics.MobclickAgent.onKillProcess(context);
		// 杀掉程序
		System.exit(1);
	}

	/**
	 * 初始化 获取系统默认的UncaughtException处理器, 设置该CrashHandler为程序的默认处理器
	 */
	public void init(Context ctx) {
		context = ctx;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 收集设备信息
	 * 
	 * @param context
	 */
	public void collectDeviceInfo(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A null versionName is stored as the text "null".
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "an error occured when collect package info", e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Reads each Build field statically; a field whose read or toString fails is
				// logged and skipped without stopping the loop.
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d("CrashHandler", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e("CrashHandler", "an error occured when collect crash info", e);
			}
		}
	}

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The saved default handler is used only for a null throwable, and only when one exists;
		// every other case goes to upload or exit.
		if (!handleException(ex) && defaultHandler != null) {
			// 如果自定义的处理类没有处理则使用系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
			// 有网络时上传日志，否则直接退出
			if (NetworkUtils.isNetworkAvailable(context))
				postLog("", crashInfo);
			else
				restartApp();
		}
	}
}

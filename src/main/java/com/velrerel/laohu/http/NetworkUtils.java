/*
 * Reports whether a connected network is active, treating a missing ConnectivityManager or no
 * active network as offline, and makes local IDs from random UUIDs.
 */
package com.velrerel.laohu.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * 网络状态与本地编号的工具类
 */
public class NetworkUtils {

	private NetworkUtils() {
	}

	/** 当前是否有可用的网络连接 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 生成一个本地唯一编号，用于尚未从服务器取回编号的条目 */
	public static String generateId() {
		// A UUID's 36 characters minus its four hyphens leave 32 hex digits.
		return UUID.randomUUID().toString().replace("-", "");
	}
}

/*
 * Builds a form from name/value pairs, adds the stored key when one exists, and POSTs it on a new
 * thread to a URL taken from a string resource. getPlanDetail and finishTask are the two
 * plan-detail calls built on post.
 */
package com.velrerel.laohu.main.api;

import android.content.Context;

import com.velrerel.laohu.R;
import com.velrerel.laohu.application.request.RequestHelper;
import com.velrerel.laohu.helper.URLHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * 计划详情的接口：读取计划的任务与团队、完成一项任务。请求在后台线程 POST，回调在主线程。
 */
public class PlanApi {

	private PlanApi() {
	}

	public static void getPlanDetail(Context context, String planId, HttpCallback callback) {
		post(context, R.string.get_plan_detail_base_address, callback, "plan_id", planId);
	}

	public static void finishTask(Context context, String planId, String taskId, HttpCallback callback) {
		post(context, R.string.complete_plan_detail_base_address, callback, "plan_id", planId, "task_id", taskId);
	}

	/**
	 * 后台线程向 urlId 的地址 POST 表单 fields（名、值交替），已取得钥匙时带上 key；
	 * 服务器原文（网络出错时为 null）在主线程交给 callback。
	 */
	public static void post(Context context, int urlId, final HttpCallback callback, String... fields) {
		final String url = URLHelper.getURLForString(context, urlId);
		final HashMap params = new HashMap();
		// fields must hold an even count of strings. An odd count throws
		// ArrayIndexOutOfBoundsException when i + 1 runs past the end, before any thread starts.
		// Example: ("plan_id", "7") becomes {plan_id=7}.
		for (int i = 0; i < fields.length; i += 2) {
			params.put(fields[i], fields[i + 1]);
		}
		// A later duplicate name overwrites an earlier one, so a "key" passed in fields is
		// replaced here.
		if (RequestHelper.getKey(context) != null) {
			params.put("key", RequestHelper.getKey(context));
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpUtils.post(url, params, null, callback);
				} catch (IOException e) {
					callback.onResponse(null);
				}
			}
		}).start();
	}
}

/*
 * Offers four plan calls: list a user's team plans by page, submit a plan, list a plan's questions
 * by page, and add a question. Each goes through PlanApi.post with its own address and form
 * fields. answer adapts the raw-body HttpCallback to an OkGo StringCallback, so screens can handle
 * these like OkGo requests.
 */
package com.velrerel.laohu.main.net;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrerel.laohu.R;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.main.api.PlanApi;

/**
 * 团队康复计划与问答的请求：经 PlanApi.post 发出，在主线程把服务器原文作为 Response 交给
 * StringCallback.onSuccess；网络出错时调用 onError。
 */
public class PlanRequest {

	private PlanRequest() {
	}

	/**
	 * page and pageSize are sent as text form values, unchanged.
	 */
	public static void loadTeamPlans(Context context, String userId, String page, String pageSize, StringCallback callback) {
		PlanApi.post(context, R.string.get_plan_base_address, answer(callback), "user_id", userId, "page", page,
				"page_size", pageSize);
	}

	public static void submitTeamPlan(Context context, String userId, String planId, StringCallback callback) {
		PlanApi.post(context, R.string.complete_plan_base_address, answer(callback), "user_id", userId, "plan_id", planId);
	}

	public static void loadQuestions(Context context, String planId, String page, String pageSize, StringCallback callback) {
		PlanApi.post(context, R.string.get_plan_replay_base_address, answer(callback), "plan_id", planId, "page", page,
				"page_size", pageSize);
	}

	public static void addQuestion(Context context, String planId, String content, String time, StringCallback callback) {
		PlanApi.post(context, R.string.upload_plan_replay_base_address, answer(callback), "plan_id", planId,
				"content", content, "time", time);
	}

	/**
	 * A null body, which PlanApi.post passes on an IOException, goes to onError with a Response
	 * holding null. Any other body, including a server error reply, goes to onSuccess, so callers
	 * must check the content themselves, for example with DataUtil.checkResult.
	 */
	private static HttpCallback answer(final StringCallback callback) {
		return new HttpCallback() {
			@Override
			public void onResponse(String body) {
				if (body == null) {
					callback.onError(new Response<String>(null));
				} else {
					callback.onSuccess(new Response<String>(body));
				}
			}
		};
	}
}

/*
 * One question or answer in a plan's thread. It is either read from a JSON object, as
 * JsonParse.parseAnswerList does for each row, or built empty and filled through its setters
 * before it is shown or sent. Every value is kept as a string.
 */
package com.velrerel.laohu.main.model;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 计划问答的一条：提问或回答的内容、头像地址与时间（毫秒）。
 */
public class PlanQuestion {
	private String planId, userId, executorId, content, imgUrl, time;

	/**
	 * Every field stays null until the setters run.
	 */
	public PlanQuestion() {
	}

	public PlanQuestion(JSONObject json) {
		planId = JsonUtils.getStringValue(json, "plan_id");
		userId = JsonUtils.getStringValue(json, "user_id");
		executorId = JsonUtils.getStringValue(json, "executor_id");
		content = JsonUtils.getStringValue(json, "content");
		imgUrl = JsonUtils.getStringValue(json, "img_url");
		time = JsonUtils.getStringValue(json, "time");
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	/**
	 * userId and executorId can be set, but no getter reads them back.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setExecutorId(String executorId) {
		this.executorId = executorId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}

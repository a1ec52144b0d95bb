/*
 * Reads one plan task from a JSON object into strings for its id, hour, minute, content and
 * status. Only status can change afterwards, through setStatus, so a row can be marked done
 * locally.
 */
package com.velrerel.laohu.main.model;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 计划中的一项任务（计划详情列表的一行，PlanAdapter 显示）：时间、内容，status "0" 未完成、"1" 已完成。
 */
public class AnswerItem {
	private String id, hour, minute, content, status;

	public AnswerItem(JSONObject json) {
		id = JsonUtils.getStringValue(json, "id");
		hour = JsonUtils.getStringValue(json, "hour");
		minute = JsonUtils.getStringValue(json, "minute");
		content = JsonUtils.getStringValue(json, "content");
		status = JsonUtils.getStringValue(json, "status");
	}

	public String getId() {
		return id;
	}

	public String getHour() {
		return hour;
	}

	public String getMinute() {
		return minute;
	}

	public String getContent() {
		return content;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Nothing here checks the value, so callers must pass "0" or "1" themselves.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}

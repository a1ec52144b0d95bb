/*
 * Copies eleven fields of one rehabilitation plan from a JSON object, mapping keys such as team_id
 * and avatar_url to fields. Every value stays a string, including percent and status, and only
 * percent can change after construction. JsonParse.parsePlanList3 builds these objects and keeps
 * only those with status "0".
 */
package com.velrerel.laohu.main.model;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 团队康复计划：一行计划及其完成百分比（percent 为整数文字），type "0" 为图文计划，status "0" 为进行中。
 */
public class PlanInfo implements Serializable {
	private String id, teamId, executorId, name, content, type, status, percent, time, avatarUrl, imageUrl;

	public PlanInfo(JSONObject json) {
		id = JsonUtils.getStringValue(json, "id");
		teamId = JsonUtils.getStringValue(json, "team_id");
		executorId = JsonUtils.getStringValue(json, "executor_id");
		name = JsonUtils.getStringValue(json, "name");
		content = JsonUtils.getStringValue(json, "content");
		type = JsonUtils.getStringValue(json, "type");
		status = JsonUtils.getStringValue(json, "status");
		percent = JsonUtils.getStringValue(json, "percent");
		time = JsonUtils.getStringValue(json, "time");
		avatarUrl = JsonUtils.getStringValue(json, "avatar_url");
		imageUrl = JsonUtils.getStringValue(json, "image_url");
	}

	public String getId() {
		return id;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getExecutorId() {
		return executorId;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public String getStatus() {
		return status;
	}

	public String getPercent() {
		return percent;
	}

	/**
	 * The value is never parsed in this class, so callers must pass integer text such as "50".
	 */
	public void setPercent(String percent) {
		this.percent = percent;
	}

	public String getTime() {
		return time;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}

/*
 * Holds a team's name, member count and description read from a JSON object. The team id is not
 * read from the JSON; the caller passes it in. memberCount stays text.
 */
package com.velrerel.laohu.main.model;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 计划所属的团队：名称、人数与简介（键同 SunTeamInfo：team_name、team_member、team_desc）。
 */
public class TeamInfo {
	private String teamId, name, memberCount, description;

	public TeamInfo(String teamId, JSONObject json) {
		this.teamId = teamId;
		name = JsonUtils.getStringValue(json, "team_name");
		memberCount = JsonUtils.getStringValue(json, "team_member");
		description = JsonUtils.getStringValue(json, "team_desc");
	}

	public String getName() {
		return name;
	}

	public String getMemberCount() {
		return memberCount;
	}

	public String getDescription() {
		return description;
	}
}

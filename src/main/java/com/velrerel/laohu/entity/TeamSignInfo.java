/*
 * Pairs a team id with the team's status string, read from the JSON keys "team_id" and
 * "is_qianyue".
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/** 
 * 团队是否签约信息
 */
public class TeamSignInfo implements Serializable {

	private static final long serialVersionUID = 6085005320611777411L;
	
	private String team_id;
	private String team_status;

	public TeamSignInfo() {
		super();
	}
	public TeamSignInfo(JSONObject json) {
		super();
		this.team_id = JsonUtils.getStringValue(json, "team_id");
		// The key "is_qianyue" does not match the field name team_status. Its value is kept as a
		// raw string, so callers make any comparison themselves.
		this.team_status = JsonUtils.getStringValue(json, "is_qianyue");
	}
	public String getTeam_id() {
		return team_id;
	}

	public String getTeam_status() {
		return team_status;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public void setTeam_status(String team_status) {
		this.team_status = team_status;
	}
	
	
	
}

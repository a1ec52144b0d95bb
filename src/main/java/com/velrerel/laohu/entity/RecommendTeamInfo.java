/*
 * Holds six team strings copied from one JSON object whose keys match the field names one for one:
 * "id", "team_star", "team_name", "boss_id", "imgUrl" and "team_desc". SunTeamInfo's JSON
 * constructor reads the same keys into its own fields, for example "boss_id" into leader_id.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class RecommendTeamInfo implements Serializable{
	private static final long serialVersionUID = -4255597759251589836L;
	private String id;
	private String team_star;
	private String team_name;
	private String boss_id;
	private String imgUrl;
	private String team_desc;
	public RecommendTeamInfo() {
		super();
	}
	/**
	 * Each value comes from JsonUtils.getStringValue, so values such as team_star are kept as
	 * strings and any parsing is left to callers.
	 */
	public RecommendTeamInfo(JSONObject json) {
		super();
		this.id = JsonUtils.getStringValue(json, "id");
		this.team_star = JsonUtils.getStringValue(json, "team_star");
		this.team_name = JsonUtils.getStringValue(json, "team_name");
		this.boss_id = JsonUtils.getStringValue(json, "boss_id");
		this.imgUrl = JsonUtils.getStringValue(json, "imgUrl");
		this.team_desc = JsonUtils.getStringValue(json, "team_desc");
	}
	public String getBoss_id() {
		return boss_id;
	}
	public String getId() {
		return id;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public String getTeam_desc() {
		return team_desc;
	}
	public String getTeam_name() {
		return team_name;
	}
	public String getTeam_star() {
		return team_star;
	}
	public void setBoss_id(String boss_id) {
		this.boss_id = boss_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setTeam_desc(String team_desc) {
		this.team_desc = team_desc;
	}
	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}
	public void setTeam_star(String team_star) {
		this.team_star = team_star;
	}
	
}

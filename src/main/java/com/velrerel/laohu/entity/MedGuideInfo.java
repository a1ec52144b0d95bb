package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

/**
 * One entry of the medication guide list (id, name, type), read from the server's JSON.
 */
public class MedGuideInfo {
	private String id;
	private String name;
	private String type;

	public MedGuideInfo(JSONObject json) {
		this.id = JsonUtils.getStringValue(json, "id");
		this.name = JsonUtils.getStringValue(json, "name");
		this.type = JsonUtils.getStringValue(json, "type");
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}

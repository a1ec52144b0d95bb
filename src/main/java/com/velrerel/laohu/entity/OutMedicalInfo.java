package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

/**
 * One overseas-medical destination (id, name, image url); its id is the guide category shown next.
 */
public class OutMedicalInfo {
	private String id;
	private String name;
	private String imgUrl;

	public OutMedicalInfo(JSONObject json) {
		this.id = JsonUtils.getStringValue(json, "id");
		this.name = JsonUtils.getStringValue(json, "name");
		this.imgUrl = JsonUtils.getStringValue(json, "imgUrl");
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		return imgUrl;
	}
}

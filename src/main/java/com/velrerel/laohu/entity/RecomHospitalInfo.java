/*
 * Copies four string fields out of one JSON object through JsonUtils.getStringValue when it is
 * constructed, and exposes them read-only. There are no setters, so each JSON entry needs a new
 * object.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

/**
 * One recommended hospital (name, address, image url and the guide page url).
 */
public class RecomHospitalInfo {
	private String name;
	private String address;
	private String imgUrl;
	private String url;

	/**
	 * The keys name, address, imgUrl and url must match the server's JSON exactly.
	 */
	public RecomHospitalInfo(JSONObject json) {
		this.name = JsonUtils.getStringValue(json, "name");
		this.address = JsonUtils.getStringValue(json, "address");
		this.imgUrl = JsonUtils.getStringValue(json, "imgUrl");
		this.url = JsonUtils.getStringValue(json, "url");
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getUrl() {
		return url;
	}
}

/*
 * Builds one item by copying five string keys from a JSON object in the constructor. It has no
 * setters, and being Serializable lets a whole item be written through Java serialization.
 */
package com.velrerel.laohu.entity.community;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 栏目下的一篇资讯或指南：编号、标题、图片、简介和网页地址。
 */
public class NavigationContentInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String img;
	private String description;
	private String url;

	/**
	 * Each field is read with JsonUtils.getStringValue under the key of the same name, so id,
	 * title, img, description and url must match the server's JSON.
	 */
	public NavigationContentInfo(JSONObject json) {
		this.id = JsonUtils.getStringValue(json, "id");
		this.title = JsonUtils.getStringValue(json, "title");
		this.img = JsonUtils.getStringValue(json, "img");
		this.description = JsonUtils.getStringValue(json, "description");
		this.url = JsonUtils.getStringValue(json, "url");
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}
}

/*
 * Copies title and url out of a JSON object once, in the constructor, and has no setters, so an
 * instance never changes afterwards.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

/** 今日推荐的一条：标题和文章地址（首页滚动推荐栏）。 */
public class RecomInfo {
	private String title;
	private String url;

	public RecomInfo(JSONObject json) {
		this.title = JsonUtils.getStringValue(json, "title");
		this.url = JsonUtils.getStringValue(json, "url");
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}

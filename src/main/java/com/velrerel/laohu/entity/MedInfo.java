package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

/**
 * One medicine of a medication guide entry (name, producer, price and the page url).
 */
public class MedInfo {
	private String name;
	private String producer;
	private String price;
	private String url;

	public MedInfo(JSONObject json) {
		this.name = JsonUtils.getStringValue(json, "name");
		this.producer = JsonUtils.getStringValue(json, "producer");
		this.price = JsonUtils.getStringValue(json, "price");
		this.url = JsonUtils.getStringValue(json, "url");
	}

	public String getName() {
		return name;
	}

	public String getProducer() {
		return producer;
	}

	public String getPrice() {
		return price;
	}

	public String getUrl() {
		return url;
	}
}

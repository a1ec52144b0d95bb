/*
 * Holds a record id, the "lasttime" string as received, and a list of picture URL strings built by
 * splitting the comma-joined "pic_urls" value from JSON.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class IllnessRecordInfo implements Serializable {

	private static final long serialVersionUID = -51212451321L;
	private String id;
	private String lasttime;
	private ArrayList pic_urls;
	
	public IllnessRecordInfo() {
		super();
	}
	public IllnessRecordInfo(JSONObject json) {
		super();
		this.id = JsonUtils.getStringValue(json, "id");
		this.lasttime = JsonUtils.getStringValue(json, "lasttime");
		String pic = JsonUtils.getStringValue(json, "pic_urls");
		this.pic_urls = new ArrayList();
		// String.split drops trailing empty pieces, so "a.jpg,b.jpg," and "a.jpg,b.jpg" both give
		// two entries, and a value with no comma gives one entry.
		String[] str = pic.split(",");
		for(int i=0; i<str.length; i++){
			pic_urls.add(str[i]);
		}
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getId() {
		return id;
	}

	public String getLasttime() {
		return lasttime;
	}

	public ArrayList getPic_urls() {
		return pic_urls;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}

	public void setPic_urls(ArrayList pic_urls) {
		this.pic_urls = pic_urls;
	}
	
	
}

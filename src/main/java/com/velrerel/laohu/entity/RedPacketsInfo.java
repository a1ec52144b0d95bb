/*
 * One entry of a red packet list: user id, name, head image, user type, time and amount come from
 * JSON. The packet type is supplied by the caller and is never read from the JSON.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class RedPacketsInfo implements Serializable {

	private static final long serialVersionUID = 2332675670790699921L;
	private String userId;
	private String name;
	private String header;
	private String userType;
	private String time;
	private String money;
	private String packetsType;
	public RedPacketsInfo() {
		super();
	}
	/**
	 * Only "time" matches its field name. "id" fills userId, "user_name" fills name, "head_img"
	 * fills header, "type" fills userType and "send_money" fills money. The amount stays a string,
	 * so sums or comparisons need parsing by the caller.
	 */
	public RedPacketsInfo(JSONObject json, String packetsType) {
		super();
		this.userId = JsonUtils.getStringValue(json, "id");
		this.name = JsonUtils.getStringValue(json, "user_name");
		this.header = JsonUtils.getStringValue(json, "head_img");
		this.userType = JsonUtils.getStringValue(json, "type");
		this.time = JsonUtils.getStringValue(json, "time");
		this.money = JsonUtils.getStringValue(json, "send_money");
		this.packetsType = packetsType;
	}
	public String getHeader() {
		return header;
	}
	public String getMoney() {
		return money;
	}
	public String getName() {
		return name;
	}
	public String getPacketsType() {
		return packetsType;
	}
	public String getTime() {
		return time;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserType() {
		return userType;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPacketsType(String packetsType) {
		this.packetsType = packetsType;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	
	

	
	
	
}

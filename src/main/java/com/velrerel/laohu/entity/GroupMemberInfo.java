/*
 * Builds one group member from a JSONObject, which is the only way to construct it. It always
 * reads the identity fields and reads the two illness fields only for some members.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class GroupMemberInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private String id,telphone,nickname,user_name,user_img,illness_type,illness_deep;

	/**
	 * telphone must be non-null after the lookup, because startsWith is called on it; a null value
	 * would throw NullPointerException here.
	 */
	public GroupMemberInfo(JSONObject json) {
		id=JsonUtils.getStringValue(json, "id");
		telphone=JsonUtils.getStringValue(json, "telphone");
		nickname=JsonUtils.getStringValue(json, "nickname");
		user_name=JsonUtils.getStringValue(json, "user_name");
		user_img=JsonUtils.getStringValue(json, "user_img");
		// illness fields are read only for members whose telphone does not start with "d"
		if(!telphone.startsWith("d")){
			// For a telphone such as d123 these two reads are skipped and both illness fields stay
			// null, so their getters return null for such members unless a setter fills them.
			illness_type=JsonUtils.getStringValue(json, "illness_type");
			illness_deep=JsonUtils.getStringValue(json, "illness_deep");
		}
	}

	public String getId() {
		return id;
	}
	public String getIllness_deep() {
		return illness_deep;
	}
	public String getIllness_type() {
		return illness_type;
	}

	public String getNickname() {
		return nickname;
	}
	public String getTelphone() {
		return telphone;
	}
	public String getUser_img() {
		return user_img;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIllness_deep(String illness_deep) {
		this.illness_deep = illness_deep;
	}

	public void setIllness_type(String illness_type) {
		this.illness_type = illness_type;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	
}

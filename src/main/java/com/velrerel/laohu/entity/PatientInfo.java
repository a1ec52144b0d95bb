/*
 * Plain holder for nine patient strings, set together through one positional constructor and
 * changed one by one through setters. There is no no-arg or JSON constructor, so every creator
 * must supply all nine values.
 */
package com.velrerel.laohu.entity;

import java.io.Serializable;

public class PatientInfo implements Serializable {

	/**
	 * Fixed value, so Java serialization keeps reading older streams as long as field changes stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String user_name;
	private String id;
	private String nickname;
	/**
	 * 疾病类型
	 */
	private String illness_type;
	/**
	 * 病症程度
	 */
	private String illness_deep;
	private String user_img;
	/**
	 * 城市
	 */
	private String city_name;		//城市
	private String telphone; //电话号码
	private String groupId;
	
	
	/**
	 * Every parameter is a String, so the compiler cannot catch two swapped arguments. Callers
	 * must follow the order user_name, id, nickname, illness_type, illness_deep, user_img,
	 * city_name, telphone, groupId.
	 */
	public PatientInfo(String user_name, String id, String nickname,
			String illness_type, String illness_deep, String user_img,
			String city_name, String telphone, String groupId) {
		super();
		this.user_name = user_name;
		this.id = id;
		this.nickname = nickname;
		this.illness_type = illness_type;
		this.illness_deep = illness_deep;
		this.user_img = user_img;
		this.city_name = city_name;
		this.telphone = telphone;
		this.groupId = groupId;
	}
	public String getCity_name() {
		return city_name;
	}
	public String getGroupId() {
		return groupId;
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
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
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

/*
 * Holds ten message strings, all given at once through one positional constructor and changed
 * through setters. There is no JSON or no-arg constructor.
 */
package com.velrerel.laohu.entity;

import java.io.Serializable;

public class SystemMessageInfo implements Serializable {

 
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String title_desc;
	private String title_info;
	private String img;
	private String u_id;
	private String addtime;
	private String state; 
	private String type;
	private String user_id;
/**
 * Every parameter is a String, so swapped arguments still compile. The order is id, title,
 * title_desc, title_info, img, u_id, addtime, state, type, user_id. u_id and user_id are separate
 * fields filled from separate arguments, and nothing here keeps them equal.
 */
public SystemMessageInfo(String id, String title, String title_desc,
		String title_info, String img, String u_id, String addtime,
		String state,String type,String user_id) {
	super();
	this.id = id;
	this.title = title;
	this.title_desc = title_desc;
	this.title_info = title_info;
	this.img = img;
	this.u_id = u_id;
	this.addtime = addtime;
	this.state = state; 
	this.type = type;
	this.user_id=user_id;
}
public String getAddtime() {
	return addtime;
}
public String getId() {
	return id;
}
public String getImg() {
	return img;
}
public String getState() {
	return state;
}
public String getTitle() {
	return title;
}
public String getTitle_desc() {
	return title_desc;
}
public String getTitle_info() {
	return title_info;
}
public String getType() {
	return type;
}
public String getU_id() {
	return u_id;
}
public String getUser_id() {
	return user_id;
}
public void setAddtime(String addtime) {
	this.addtime = addtime;
}
public void setId(String id) {
	this.id = id;
}
public void setImg(String img) {
	this.img = img;
}
public void setState(String state) {
	this.state = state;
}
public void setTitle(String title) {
	this.title = title;
}
public void setTitle_desc(String title_desc) {
	this.title_desc = title_desc;
}
public void setTitle_info(String title_info) {
	this.title_info = title_info;
}
public void setType(String type) {
	this.type = type;
}
public void setU_id(String u_id) {
	this.u_id = u_id;
}
public void setUser_id(String user_id) {
	this.user_id = user_id;
}
	
}

/*
 * Holds one nested entry of a forum reply; ForumReplyInfo creates one for each element of its
 * user_info array. The JSON constructor reads fourteen keys with JsonUtils.getStringValue and
 * forwards them to the positional constructor, whose parameter order it must match. After
 * construction the fields are independent strings, read and replaced through getters and setters.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ForumReplyItemInfo implements Serializable{
	private static final long serialVersionUID = 3050897098818244663L;
	/**
	 * Fields prefixed b_ sit alongside unprefixed ones, such as b_user_id next to user_id; they
	 * are separate values, and nothing here keeps them consistent.
	 */
	private String b_user_id,state,dateline,type,ip,message,id,username,forum_id,b_type,grade;
	private String user_id, b_userName, fd_id;
	/**
	 * All fourteen parameters are Strings in positional order, so the compiler does not catch a
	 * swap between two of them.
	 */
	public ForumReplyItemInfo(String b_user_id, String state, String dateline,
			String type, String ip, String message, String id, String username,
			String forum_id, String b_type, String grade, String user_id,
			String b_userName, String fd_id) {
		super();
		this.b_user_id = b_user_id;
		this.state = state;
		this.dateline = dateline;
		this.type = type;
		this.ip = ip;
		this.message = message;
		this.id = id;
		this.username = username;
		this.forum_id = forum_id;
		this.b_type = b_type;
		this.grade = grade;
		this.user_id = user_id;
		this.b_userName = b_userName;
		this.fd_id = fd_id;
	}
	/**
	 * The key b_userName is mixed case, unlike the others; the lookup uses that exact spelling, as
	 * does the getter name getB_userName.
	 */
	public ForumReplyItemInfo(JSONObject json) {
		this(
				JsonUtils.getStringValue(json, "b_user_id"),
				JsonUtils.getStringValue(json, "state"),
				JsonUtils.getStringValue(json, "dateline"),
				JsonUtils.getStringValue(json, "type"),
				JsonUtils.getStringValue(json, "ip"),
				JsonUtils.getStringValue(json, "message"),
				JsonUtils.getStringValue(json, "id"),
				JsonUtils.getStringValue(json, "username"),
				JsonUtils.getStringValue(json, "forum_id"),
				JsonUtils.getStringValue(json, "b_type"),
				JsonUtils.getStringValue(json, "grade"),
				JsonUtils.getStringValue(json, "user_id"),
				JsonUtils.getStringValue(json, "b_userName"),
				JsonUtils.getStringValue(json, "fd_id")
		);
		}
	public String getB_type() {
		return b_type;
	}
	public String getB_userName() {
		return b_userName;
	}
	public String getB_user_id() {
		return b_user_id;
	}
	public String getDateline() {
		return dateline;
	}
	public String getFd_id() {
		return fd_id;
	}
	public String getForum_id() {
		return forum_id;
	}
	public String getGrade() {
		return grade;
	}
	public String getId() {
		return id;
	}
	public String getIp() {
		return ip;
	}
	public String getMessage() {
		return message;
	}
	public String getState() {
		return state;
	}
	public String getType() {
		return type;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUsername() {
		return username;
	}
	public void setB_type(String b_type) {
		this.b_type = b_type;
	}
	public void setB_userName(String b_userName) {
		this.b_userName = b_userName;
	}
	public void setB_user_id(String b_user_id) {
		this.b_user_id = b_user_id;
	}
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	public void setFd_id(String fd_id) {
		this.fd_id = fd_id;
	}
	public void setForum_id(String forum_id) {
		this.forum_id = forum_id;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}

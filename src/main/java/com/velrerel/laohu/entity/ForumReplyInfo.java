/*
 * Holds one forum reply and the list of nested items attached to it. The JSON constructor reads
 * fourteen string keys directly and reads user_info as a string. getAllReplyItem parses that
 * string into a JSON array and turns it into ForumReplyItemInfo objects before everything is
 * handed to the positional constructor. The list is a raw ArrayList, so the compiler does not
 * check its element type.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ForumReplyInfo implements Serializable{
	private static final long serialVersionUID = -535208018426887966L;
	private String img_url,idtype,status,dateline,ip,id,message,author,user_name;
	private String forum_id,authorid,user_img,user_id,type;
	/**
	 * When built from JSON, every element is a ForumReplyItemInfo, kept in the array's order;
	 * through the positional constructor or the setter it can hold any objects.
	 */
	private ArrayList replyItemInfo;//user_info
	
	public ForumReplyInfo(String img_url, String idtype, String status,
			String dateline, String ip, String id, String message,
			String author, String user_name, String forum_id, String authorid,
			String user_img, String user_id, String type,
			ArrayList replyItemInfo) {
		super();
		this.img_url = img_url;
		this.idtype = idtype;
		this.status = status;
		this.dateline = dateline;
		this.ip = ip;
		this.id = id;
		this.message = message;
		this.author = author;
		this.user_name = user_name;
		this.forum_id = forum_id;
		this.authorid = authorid;
		this.user_img = user_img;
		this.user_id = user_id;
		this.type = type;
		this.replyItemInfo = replyItemInfo;
	}
	/**
	 * getAllReplyItem is static so that it can be called inside this(...), before the instance
	 * exists.
	 */
	public ForumReplyInfo(JSONObject json) {
		this(
				JsonUtils.getStringValue(json, "img_url"),
				JsonUtils.getStringValue(json, "idtype"),
				JsonUtils.getStringValue(json, "status"),
				JsonUtils.getStringValue(json, "dateline"),
				JsonUtils.getStringValue(json, "ip"),
				JsonUtils.getStringValue(json, "id"),
				JsonUtils.getStringValue(json, "message"),
				JsonUtils.getStringValue(json, "author"),
				JsonUtils.getStringValue(json, "user_name"),
				JsonUtils.getStringValue(json, "forum_id"),
				JsonUtils.getStringValue(json, "authorid"),
				JsonUtils.getStringValue(json, "user_img"),
				JsonUtils.getStringValue(json, "user_id"),
				JsonUtils.getStringValue(json, "type"),
				getAllReplyItem(JsonUtils.getStringValue(json, "user_info"))
		);
		}
	/**
	 * Walks the parsed array by index and wraps each element, so order is kept and an empty array
	 * gives an empty list. For a two-element array, the result holds two ForumReplyItemInfo
	 * objects at positions 0 and 1. An element that is not a JSONObject makes the cast throw
	 * ClassCastException, which ends construction.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static ArrayList getAllReplyItem(String jsonString){
		ArrayList result = new ArrayList<>();
		ArrayList replyItemInfo = JsonUtils.parseJsonArray(jsonString);
		for(int i=0;i<replyItemInfo.size();i++){
			result.add(new ForumReplyItemInfo((JSONObject) replyItemInfo.get(i)));
		}
		return result;
	}
	public String getAuthor() {
		return author;
	}
	public String getAuthorid() {
		return authorid;
	}

	public String getDateline() {
		return dateline;
	}
	public String getForum_id() {
		return forum_id;
	}
	public String getId() {
		return id;
	}
	public String getIdtype() {
		return idtype;
	}
	public String getImg_url() {
		return img_url;
	}
	public String getIp() {
		return ip;
	}
	public String getMessage() {
		return message;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
	 * this object.
	 */
	public ArrayList getReplyItemInfo() {
		return replyItemInfo;
	}
	public String getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUser_img() {
		return user_img;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setAuthorid(String authorid) {
		this.authorid = authorid;
	}
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	public void setForum_id(String forum_id) {
		this.forum_id = forum_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setReplyItemInfo(ArrayList replyItemInfo) {
		this.replyItemInfo = replyItemInfo;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	
}

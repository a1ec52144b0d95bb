/*
 * Holds one forum post with its author, text, images and counters, all kept as strings. The JSON
 * constructor reads nineteen keys through JsonUtils.getStringValue and forwards them in the
 * positional constructor's order. Most keys match field names, but three do not, so that mapping
 * must be kept in step with the source's key names. Getters and setters then expose each field
 * directly without conversion.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ForumDetailInfo implements Serializable{
	private static final long serialVersionUID = -8640748448470986751L;
	/**
	 * fimgs is one string as received; this class does not split or check it.
	 */
	private String id,forum_title,uid,uname,fimgs,forum_status,uimg;
	private String forum_text,add_time,zan_num;
	/**
	 * The counters collect_count, reply_count and unread_count are strings, so comparing or
	 * incrementing them needs parsing by the caller.
	 */
	private String status,type,disabled,forumtype,collect_count,reply_count,unread_count,is_keep,check_zan;
	/**
	 * super() only runs Object's constructor; the nineteen parameters must stay in the same order
	 * as the JSON constructor's arguments.
	 */
	public ForumDetailInfo(String id, String forum_title, String uid,
			String uname, String fimgs, String forum_status, String uimg,
			String forum_text, String add_time, String zan_num, String status,
			String type, String disabled, String forumtype,
			String collect_count, String reply_count, String unread_count,
			String is_keep, String check_zan) {
		super();
		this.id = id;
		this.forum_title = forum_title;
		this.uid = uid;
		this.uname = uname;
		this.fimgs = fimgs;
		this.forum_status = forum_status;
		this.uimg = uimg;
		this.forum_text = forum_text;
		this.add_time = add_time;
		this.zan_num = zan_num;
		this.status = status;
		this.type = type;
		this.disabled = disabled;
		this.forumtype = forumtype;
		this.collect_count = collect_count;
		this.reply_count = reply_count;
		this.unread_count = unread_count;
		this.is_keep = is_keep;
		this.check_zan = check_zan;
	}
	/**
	 * zan_num is filled from the key is_zan, while reply_count and unread_count come from
	 * Reply_count and Unread_count with capital letters. org.json key lookup is case-sensitive, so
	 * exactly those spellings are what is read.
	 */
	public ForumDetailInfo(JSONObject json) {
		this(
				JsonUtils.getStringValue(json, "id"),
				JsonUtils.getStringValue(json, "forum_title"),
				JsonUtils.getStringValue(json, "uid"),
				JsonUtils.getStringValue(json, "uname"),
				JsonUtils.getStringValue(json, "fimgs"),
				JsonUtils.getStringValue(json, "forum_status"),
				JsonUtils.getStringValue(json, "uimg"),
				JsonUtils.getStringValue(json, "forum_text"),
				JsonUtils.getStringValue(json, "add_time"),
				JsonUtils.getStringValue(json, "is_zan"),
				JsonUtils.getStringValue(json, "status"),
				JsonUtils.getStringValue(json, "type"),
				JsonUtils.getStringValue(json, "disabled"),
				JsonUtils.getStringValue(json, "forumtype"),
				JsonUtils.getStringValue(json, "collect_count"),
				JsonUtils.getStringValue(json, "Reply_count"),
				JsonUtils.getStringValue(json, "Unread_count"),
				JsonUtils.getStringValue(json, "is_keep"),
				JsonUtils.getStringValue(json, "check_zan")
		);
		}
	public String getAdd_time() {
		return add_time;
	}
	public String getCheck_zan() {
		return check_zan;
	}
	public String getCollect_count() {
		return collect_count;
	}
	public String getDisabled() {
		return disabled;
	}
	public String getFimgs() {
		return fimgs;
	}
	public String getForum_status() {
		return forum_status;
	}
	public String getForum_text() {
		return forum_text;
	}
	public String getForum_title() {
		return forum_title;
	}
	public String getForumtype() {
		return forumtype;
	}
	public String getId() {
		return id;
	}
	public String getIs_keep() {
		return is_keep;
	}
	public String getReply_count() {
		return reply_count;
	}
	public String getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	public String getUid() {
		return uid;
	}
	public String getUimg() {
		return uimg;
	}
	public String getUname() {
		return uname;
	}
	public String getUnread_count() {
		return unread_count;
	}
	/**
	 * Returns the value read from is_zan when the object came from JSON, or whatever setZan_num
	 * last stored.
	 */
	public String getZan_num() {
		return zan_num;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setCheck_zan(String check_zan) {
		this.check_zan = check_zan;
	}
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	public void setFimgs(String fimgs) {
		this.fimgs = fimgs;
	}
	public void setForum_status(String forum_status) {
		this.forum_status = forum_status;
	}
	public void setForum_text(String forum_text) {
		this.forum_text = forum_text;
	}
	public void setForum_title(String forum_title) {
		this.forum_title = forum_title;
	}
	public void setForumtype(String forumtype) {
		this.forumtype = forumtype;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIs_keep(String is_keep) {
		this.is_keep = is_keep;
	}
	public void setReply_count(String reply_count) {
		this.reply_count = reply_count;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUimg(String uimg) {
		this.uimg = uimg;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public void setUnread_count(String unread_count) {
		this.unread_count = unread_count;
	}
	public void setZan_num(String zan_num) {
		this.zan_num = zan_num;
	}
	
	
	
	
}

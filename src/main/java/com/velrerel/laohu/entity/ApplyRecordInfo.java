/*
 * Represents one record of string fields plus a derived is_pass flag. The record is filled from
 * JSON or positionally. Only the JSONObject constructor sets team_name and computes is_pass; the
 * no-argument and ten-argument constructors leave team_name null and is_pass false. is_pass is
 * worked out once, at construction, from the title_desc key and is not recomputed when
 * setTitle_desc later changes the field.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ApplyRecordInfo implements Serializable {
	private static final long serialVersionUID = -3225932757767771922L;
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
	private String team_name;
	/**
	 * False by Java default unless the JSON constructor or setIs_pass assigns it.
	 */
	private boolean is_pass;
	

	public ApplyRecordInfo() {
		super();
	}

	/**
	 * Covers ten fields; team_name and is_pass are not parameters, so they keep their defaults on
	 * this path.
	 */
	public ApplyRecordInfo(String id, String title, String title_desc, String title_info, String img, String u_id, String addtime, String state, String type, String user_id) {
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
		this.user_id = user_id;
	}

	public ApplyRecordInfo(JSONObject object) {
		// this(...) must be the first statement, so the ten shared keys go through the positional
		// constructor first, and team_name and is_pass are filled afterwards.
		this(JsonUtils.getStringValue(object, "id"), JsonUtils.getStringValue(object, "title"), JsonUtils.getStringValue(object, "title_desc"), JsonUtils.getStringValue(
				object, "title_info"), JsonUtils.getStringValue(object, "img"),
				JsonUtils.getStringValue(object, "u_id"), JsonUtils.getStringValue(object, "addtime"), JsonUtils.getStringValue(object, "state"), JsonUtils.getStringValue(
						object, "type"), JsonUtils.getStringValue(object, "user_id"));
		this.team_name=JsonUtils.getStringValue(object, "team_name");
		// Re-reads title_desc from the JSON rather than using the field. A value containing 不
		// anywhere, e.g. "A不B", yields false, while "AB" yields true.
		if (JsonUtils.getStringValue(object, "title_desc").contains("不")) {
			is_pass=false;
		} else {
			is_pass=true;
		}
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
	public String getTeam_name() {
		return team_name;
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

	/**
	 * Returns the flag fixed at construction or by setIs_pass; it does not look at the current
	 * title_desc.
	 */
	public boolean isIs_pass() {
		return is_pass;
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

	public void setIs_pass(boolean is_pass) {
		this.is_pass = is_pass;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Changing title_desc here leaves is_pass as it was.
	 */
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

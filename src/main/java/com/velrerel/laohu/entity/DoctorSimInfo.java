/*
 * A reduced record of seven string values, filled positionally or from a JSONObject via
 * JsonUtils.getStringValue, then exposed through plain getters and setters. Six of the JSON keys
 * match their field names, but illness_type is read from the key "illness_name", so a key named
 * "illness_type" is never consulted. There is no no-argument constructor, so every instance starts
 * from one of the two filled paths.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class DoctorSimInfo implements Serializable {

	private static final long serialVersionUID = 1885300434943366754L;
	private String id;
	private String d_user_img;
	private String user_name;
	private String staff_name;
	private String hospital_add;
	private String department_name;
	/**
	 * Filled by the JSON constructor from the key illness_name, not from a key with this field's
	 * name.
	 */
	private String illness_type;

	/**
	 * All parameters are Strings; the JSON constructor depends on this order, and a swap would
	 * still compile.
	 */
	public DoctorSimInfo(String id, String d_user_img, String user_name, String staff_name, String hospital_add, String department_name, String illness_type) {
		super();
		this.id = id;
		this.d_user_img = d_user_img;
		this.user_name = user_name;
		this.staff_name = staff_name;
		this.hospital_add = hospital_add;
		this.department_name = department_name;
		this.illness_type = illness_type;
	}

	public DoctorSimInfo(JSONObject jsonObject) {
		// Keys are read in the positional constructor's order; the last one, "illness_name", lands
		// in illness_type.
		this(JsonUtils.getStringValue(jsonObject, "id"), JsonUtils.getStringValue(jsonObject, "d_user_img"), JsonUtils.getStringValue(jsonObject, "user_name"),
				JsonUtils.getStringValue(jsonObject, "staff_name"), JsonUtils.getStringValue(jsonObject, "hospital_add"), JsonUtils.getStringValue(jsonObject, "department_name"),
				JsonUtils.getStringValue(jsonObject, "illness_name"));
	}

	public String getD_user_img() {
		return d_user_img;
	}

	public String getDepartment_name() {
		return department_name;
	}

	public String getHospital_add() {
		return hospital_add;
	}

	public String getId() {
		return id;
	}

	public String getIllness_type() {
		return illness_type;
	}

	public String getStaff_name() {
		return staff_name;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setD_user_img(String d_user_img) {
		this.d_user_img = d_user_img;
	}

	public void setDepartment_name(String department_name) {
		this.department_name = department_name;
	}

	public void setHospital_add(String hospital_add) {
		this.hospital_add = hospital_add;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * Overwrites the value regardless of which key originally supplied it.
	 */
	public void setIllness_type(String illness_type) {
		this.illness_type = illness_type;
	}

	public void setStaff_name(String staff_name) {
		this.staff_name = staff_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}

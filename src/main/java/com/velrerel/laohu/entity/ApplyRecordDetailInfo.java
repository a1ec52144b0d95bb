/*
 * Holds one flat record of string values. It is built either from thirteen explicit arguments or
 * from a JSONObject whose keys are spelled exactly like the field names. The JSON constructor
 * reads each key through JsonUtils.getStringValue and hands the values to the positional
 * constructor, so both paths end in the same plain assignments. Every field is a String, including
 * the times, sum_money and is_qianyue, so any comparison, parsing or arithmetic is left to
 * callers. Getters and setters read and write the fields directly, with no checks.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ApplyRecordDetailInfo implements Serializable {
	/**
	 * Keeping this serialVersionUID fixed lets previously serialized instances load after
	 * compatible field changes; changing it makes older streams fail to deserialize.
	 */
	private static final long serialVersionUID = -708407174013952681L;
	private String id;
	private String boss_id;
	private String team_id;
	private String user_id;
	private String start_time;
	private String end_time;
	private String insert_time;
	/**
	 * Kept as text; nothing in this class reads it as a boolean or a number.
	 */
	private String is_qianyue;
	private String order_sn;
	/**
	 * Stored exactly as received, with no numeric parsing or rounding in this class.
	 */
	private String sum_money;
	private String groupid;
	private String log_id;
	private String team_name;

	/**
	 * Every parameter is a String, so swapping two arguments still compiles and silently stores
	 * each value in the other's field; the JSON constructor relies on exactly this order.
	 */
	public ApplyRecordDetailInfo(String id, String boss_id, String team_id, String user_id, String start_time, String end_time, String insert_time, String is_qianyue,
			String order_sn, String sum_money, String groupid, String log_id, String team_name) {
		super();
		this.id = id;
		this.boss_id = boss_id;
		this.team_id = team_id;
		this.user_id = user_id;
		this.start_time = start_time;
		this.end_time = end_time;
		this.insert_time = insert_time;
		this.is_qianyue = is_qianyue;
		this.order_sn = order_sn;
		this.sum_money = sum_money;
		this.groupid = groupid;
		this.log_id = log_id;
		this.team_name = team_name;
	}

	public ApplyRecordDetailInfo(JSONObject jsonObject) {
		// Each key is a literal passed in the positional constructor's order, so renaming a field
		// leaves its JSON key unchanged; a new field needs its key added at the matching position.
		this(JsonUtils.getStringValue(jsonObject, "id"), JsonUtils.getStringValue(jsonObject, "boss_id"), JsonUtils.getStringValue(jsonObject, "team_id"),
				JsonUtils.getStringValue(jsonObject, "user_id"), JsonUtils.getStringValue(jsonObject, "start_time"), JsonUtils.getStringValue(jsonObject, "end_time"),
				JsonUtils.getStringValue(jsonObject, "insert_time"), JsonUtils.getStringValue(jsonObject, "is_qianyue"), JsonUtils.getStringValue(jsonObject, "order_sn"),
				JsonUtils.getStringValue(jsonObject, "sum_money"), JsonUtils.getStringValue(jsonObject, "groupid"), JsonUtils.getStringValue(jsonObject, "log_id"),
				JsonUtils.getStringValue(jsonObject, "team_name"));
	}

	public String getBoss_id() {
		return boss_id;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getGroupid() {
		return groupid;
	}

	public String getId() {
		return id;
	}

	public String getInsert_time() {
		return insert_time;
	}

	public String getIs_qianyue() {
		return is_qianyue;
	}

	public String getLog_id() {
		return log_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getSum_money() {
		return sum_money;
	}

	public String getTeam_id() {
		return team_id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public String getUser_id() {
		return user_id;
	}

	/**
	 * This setter, like the others below, overwrites the field without validation; a null is
	 * accepted and later returned by the matching getter.
	 */
	public void setBoss_id(String boss_id) {
		this.boss_id = boss_id;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}

	public void setIs_qianyue(String is_qianyue) {
		this.is_qianyue = is_qianyue;
	}

	public void setLog_id(String log_id) {
		this.log_id = log_id;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setSum_money(String sum_money) {
		this.sum_money = sum_money;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}

/*
 * Carries one record whose fields are all kept as strings, including its money amounts, location
 * parts and state codes. The JSON constructor reads twenty-one keys, each named the same as its
 * field, through JsonUtils.getStringValue. It passes them in order to the positional constructor.
 * Afterwards each field can be read or replaced independently through its getter and setter.
 * Nothing ties the fields together, so changing one amount does not update any other.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class DoorReplyDetailInfo implements Serializable{
	private static final long serialVersionUID = -6315233611108056279L;
	/**
	 * The four amounts pay_money, road_money, eat_money and stay_money are strings, so no total is
	 * computed here; a caller summing them must parse each one and handle a non-numeric value.
	 */
	private String id,user_id,team_id,team_users,service_time,service_day,insert_time,pay_money,pay_state;
	/**
	 * is_state and pay_state are stored as received; this class gives their values no meaning and
	 * does not check them.
	 */
	private String is_state,reason,province,city,district,address,order_sn,road_money;
	private String eat_money,stay_money,log_id,team_name;

	/**
	 * Arguments are positional and all of type String, so swapping two of them still compiles; the
	 * order must match the JSON constructor's call below.
	 */
	public DoorReplyDetailInfo(String id, String user_id, String team_id,
			String team_users, String service_time, String service_day,
			String insert_time, String pay_money, String pay_state,
			String is_state, String reason, String province, String city,
			String district, String address, String order_sn,
			String road_money, String eat_money, String stay_money,
			String log_id, String team_name) {
		this.id=id;
		this.user_id=user_id;
		this.team_id=team_id;
		this.team_users=team_users;
		this.service_time=service_time;
		this.service_day=service_day;
		this.insert_time=insert_time;
		this.pay_money=pay_money;
		this.pay_state=pay_state;
		this.is_state=is_state;
		this.reason=reason;
		this.province=province;
		this.city=city;
		this.district=district;
		this.address=address;
		this.order_sn=order_sn;
		this.road_money=road_money;
		this.eat_money=eat_money;
		this.stay_money=stay_money;
		this.log_id=log_id;
		this.team_name=team_name;
	}
	/**
	 * Each key equals its field name, so a key renamed in the JSON source leaves only that field
	 * with whatever JsonUtils.getStringValue returns for an absent key.
	 */
	public DoorReplyDetailInfo(JSONObject json) {
		this(
				JsonUtils.getStringValue(json, "id"),
				JsonUtils.getStringValue(json, "user_id"),
				JsonUtils.getStringValue(json, "team_id"),
				JsonUtils.getStringValue(json, "team_users"),
				JsonUtils.getStringValue(json, "service_time"),
				JsonUtils.getStringValue(json, "service_day"),
				JsonUtils.getStringValue(json, "insert_time"),
				JsonUtils.getStringValue(json, "pay_money"),
				JsonUtils.getStringValue(json, "pay_state"),
				JsonUtils.getStringValue(json, "is_state"),
				JsonUtils.getStringValue(json, "reason"),
				JsonUtils.getStringValue(json, "province"),
				JsonUtils.getStringValue(json, "city"),
				JsonUtils.getStringValue(json, "district"),
				JsonUtils.getStringValue(json, "address"),
				JsonUtils.getStringValue(json, "order_sn"),
				JsonUtils.getStringValue(json, "road_money"),
				JsonUtils.getStringValue(json, "eat_money"),
				JsonUtils.getStringValue(json, "stay_money"),
				JsonUtils.getStringValue(json, "log_id"),
				JsonUtils.getStringValue(json, "team_name")
		);
		}
	/**
	 * Getters return the stored string unchanged, with no formatting of amounts or times.
	 */
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	public String getDistrict() {
		return district;
	}
	public String getEat_money() {
		return eat_money;
	}
	public String getId() {
		return id;
	}
	public String getInsert_time() {
		return insert_time;
	}
	public String getIs_state() {
		return is_state;
	}
	public String getLog_id() {
		return log_id;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public String getPay_money() {
		return pay_money;
	}
	public String getPay_state() {
		return pay_state;
	}
	public String getProvince() {
		return province;
	}
	public String getReason() {
		return reason;
	}
	public String getRoad_money() {
		return road_money;
	}
	public String getService_day() {
		return service_day;
	}
	public String getService_time() {
		return service_time;
	}
	public String getStay_money() {
		return stay_money;
	}
	public String getTeam_id() {
		return team_id;
	}
	public String getTeam_name() {
		return team_name;
	}
	public String getTeam_users() {
		return team_users;
	}
	public String getUser_id() {
		return user_id;
	}
	/**
	 * Setters assign without validation, so any string, null included, replaces the current value.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setEat_money(String eat_money) {
		this.eat_money = eat_money;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}
	public void setIs_state(String is_state) {
		this.is_state = is_state;
	}
	public void setLog_id(String log_id) {
		this.log_id = log_id;
	}
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	public void setPay_money(String pay_money) {
		this.pay_money = pay_money;
	}
	public void setPay_state(String pay_state) {
		this.pay_state = pay_state;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setRoad_money(String road_money) {
		this.road_money = road_money;
	}
	public void setService_day(String service_day) {
		this.service_day = service_day;
	}
	public void setService_time(String service_time) {
		this.service_time = service_time;
	}
	public void setStay_money(String stay_money) {
		this.stay_money = stay_money;
	}
	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}
	public void setTeam_users(String team_users) {
		this.team_users = team_users;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	
	

}

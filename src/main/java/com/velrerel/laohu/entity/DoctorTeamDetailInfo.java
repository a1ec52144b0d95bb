/*
 * Holds one team's details as plain strings, filled either positionally or from a JSONObject. The
 * JSON constructor reads each key through JsonUtils.getStringValue, hands the twelve values to the
 * positional constructor, and then reads end_days on its own. So end_days is set only by that JSON
 * path or by setEnd_days. Getters and setters expose each field with no checks, and the class is
 * Serializable so an instance can be serialized as a unit.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class DoctorTeamDetailInfo implements Serializable{
	private static final long serialVersionUID = 4285928580752163049L;
	
	/**
	 * Every field keeps the raw string from its source, and numeric-looking values such as
	 * team_star and sum_usrs are not parsed here, so callers must convert them.
	 */
	private String telphone,id,team_img,team_name,city,staff_id,team_star,team_desc,staff,sum_usrs;
	private String groupId,gx_groupid,end_days;
	public String getCity() {
		return city;
	}
	public String getEnd_days() {
		return end_days;
	}
	public String getGroupId() {
		return groupId;
	}
	public String getGx_groupid() {
		return gx_groupid;
	}

	/**
	 * Leaves every field null until setters are called.
	 */
	public DoctorTeamDetailInfo(){
		
	}
	/**
	 * This constructor has no end_days parameter, so objects built through it keep end_days null
	 * until setEnd_days is called.
	 */
	public DoctorTeamDetailInfo(String telphone, String id, String team_img,
			String team_name, String city, String staff_id, String team_star,
			String team_desc, String staff, String sum_usrs,String groupid,String gx_groupid) {
		this.telphone=telphone;
		this.id=id;
		this.team_img=team_img;
		this.team_name=team_name;
		this.city=city;
		this.staff_id=staff_id;
		this.team_star=team_star;
		this.team_desc=team_desc;
		this.staff=staff;
		this.sum_usrs=sum_usrs;
		this.groupId=groupid;
		this.gx_groupid=gx_groupid;
	}
	
	/**
	 * Some key names differ from field names: groupId comes from the lowercase key groupid, and
	 * end_days comes from end_date.
	 */
	public DoctorTeamDetailInfo(JSONObject json) {
		this(
			JsonUtils.getStringValue(json, "telphone"),
			JsonUtils.getStringValue(json, "id"),
			JsonUtils.getStringValue(json, "team_img"),
			JsonUtils.getStringValue(json, "team_name"),
			JsonUtils.getStringValue(json, "city"),
			JsonUtils.getStringValue(json, "staff_id"),
			JsonUtils.getStringValue(json, "team_star"),
			JsonUtils.getStringValue(json, "team_desc"),
			JsonUtils.getStringValue(json, "staff"),
			JsonUtils.getStringValue(json, "sum_usrs"),
			JsonUtils.getStringValue(json, "groupid"),
			JsonUtils.getStringValue(json, "gx_groupid"));
			// This runs after delegation because the positional constructor cannot take end_days;
			// without this line, objects built from JSON would keep end_days null.
			end_days=JsonUtils.getStringValue(json, "end_date");
		}
	
	public String getId() {
		return id;
	}
	public String getStaff() {
		return staff;
	}
	public String getStaff_id() {
		return staff_id;
	}
	public String getSum_usrs() {
		return sum_usrs;
	}
	public String getTeam_desc() {
		return team_desc;
	}
	public String getTeam_img() {
		return team_img;
	}
	public String getTeam_name() {
		return team_name;
	}
	public String getTeam_star() {
		return team_star;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setEnd_days(String end_days) {
		this.end_days = end_days;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setGx_groupid(String gx_groupid) {
		this.gx_groupid = gx_groupid;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setStaff(String staff) {
		this.staff = staff;
	}
	public void setStaff_id(String staff_id) {
		this.staff_id = staff_id;
	}
	public void setSum_usrs(String sum_usrs) {
		this.sum_usrs = sum_usrs;
	}
	public void setTeam_desc(String team_desc) {
		this.team_desc = team_desc;
	}
	public void setTeam_img(String team_img) {
		this.team_img = team_img;
	}
	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}
	public void setTeam_star(String team_star) {
		this.team_star = team_star;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
	
	
	

}

/*
 * Team record built either from nine strings or from a JSON object whose constructor only maps
 * keys and delegates to the nine-argument form. No constructor sets the doctor lists, begoodat or
 * score, so they must be filled through setters. The two list setters take raw JSON elements and
 * turn them into DoctorInfo or DoctorSimInfo objects.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.main.doctor.DoctorInfo;
import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class SunTeamInfo implements Serializable{


	private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	private String id;
	/**
	 * 团队领导id
	 */
	private String leader_id;
	/**
	 * 团队名称
	 */
	private String name;
	/**
	 * 团队描述
	 */
	private String desc;
	/**
	 * 团队评级
	 */
	private String star;
	/**
	 * 加入团队的人数
	 */
	private String member;
	private String head_url;
	private String team_img;
	private String count;
	private ArrayList doc_list;
	private ArrayList doc_sim_list;
	private String begoodat;	//擅长领域
	private String score;
	public SunTeamInfo() {
		super();
	}
	/**
	 * The parameter list puts team_img before head_url. The JSON constructor passes "team_img" and
	 * then "imgUrl", so "imgUrl" ends up in head_url.
	 */
	public SunTeamInfo(String id, String leader_id, String name, String desc,
			String star, String member, String team_img,String head_url, String count) {
		super();
		this.id = id;
		this.leader_id = leader_id;
		this.name = name;
		this.desc = desc;
		this.star = star;
		this.member = member;
		this.head_url = head_url;
		this.team_img = team_img;
		this.count = count;
	}
	public SunTeamInfo(JSONObject json) {
		this(JsonUtils.getStringValue(json, "id"), JsonUtils.getStringValue(json, "boss_id"), JsonUtils.getStringValue(json, "team_name"), 
				JsonUtils.getStringValue(json, "team_desc"), JsonUtils.getStringValue(json, "team_star"), JsonUtils.getStringValue(json, "team_member"),
				JsonUtils.getStringValue(json, "team_img"), JsonUtils.getStringValue(json, "imgUrl"), JsonUtils.getStringValue(json, "count"));
	}
	public String getBegoodat() {
		return begoodat;
	}
	public String getCount() {
		return count;
	}
	
	public String getDesc() {
		return desc;
	}
	/**
	 * A null field yields a fresh empty list that is not stored, so items added to it are lost
	 * until setDoc_list has run.
	 */
	public ArrayList getDoc_list() {
		if(doc_list == null) 
			return new ArrayList();
		return doc_list;
	}
	/**
	 * Unlike getDoc_list, this returns null until setDoc_sim_list has been called.
	 */
	public ArrayList<DoctorSimInfo> getDoc_sim_list() {
		return doc_sim_list;
	}
	public String getHead_url() {
		return head_url;
	}
	public String getId() {
		return id;
	}
	public String getLeader_id() {
		return leader_id;
	}
	public String getMember() {
		return member;
	}
	public String getName() {
		return name;
	}
	public String getScore() {
		return score;
	}
	public String getStar() {
		return star;
	}
	public String getTeam_img() {
		return team_img;
	}
	public void setBegoodat(String begoodat) {
		this.begoodat = begoodat;
	}
	public void setCount(String count) {
		this.count = count;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	@SuppressWarnings("unchecked")
	public void setDoc_list(ArrayList doc_list) {
		ArrayList list = new ArrayList();
		if(doc_list != null && doc_list.size()>0){
			for(int i=0; i<doc_list.size(); i++){
				list.add(new DoctorInfo((JSONObject)doc_list.get(i)));
			}
		}
		this.doc_list = list;
	}
	@SuppressWarnings("unchecked")
	public void setDoc_sim_list(ArrayList doc_sim_list) {
		ArrayList list = new ArrayList();
		if(doc_sim_list!=null && doc_sim_list.size()>0){
			for(int i=0; i<doc_sim_list.size(); i++){
				list.add(new DoctorSimInfo((JSONObject)doc_sim_list.get(i)));
			}
		}
		this.doc_sim_list = list;
	}
	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLeader_id(String leader_id) {
		this.leader_id = leader_id;
	}
	public void setMember(String member) {
		this.member = member;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setStar(String star) {
		this.star = star;
	}
	public void setTeam_img(String team_img) {
		this.team_img = team_img;
	}
	
	
	
}

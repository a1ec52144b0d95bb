/*
 * Copies nine hospital-stay text values from one JSON object into fields that are read back
 * through getters. Unlike most entities here, it does not implement Serializable.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;

public class MyIllnessRecordInfo {
	private String time_enter_hospital;  //入院时间
	private String time_outer_hospital;  //出院时间
	private String in_hospital_situation;//入院时情况
	private String in_hospital_diagnoss; //入院诊断
	private String relative_check;       //相关检查
	private String cure_measure;         //治疗措施
	private String out_hospital_diagnoss;//出院诊断
	private String out_hospital_situation;//出院情况
	private String out_hospital_notice;  //出院注意事项
	/**
	 * Only setIllnessDetail fills this field; the JSON constructor leaves it null.
	 */
	private String illnessDetail; //患病情况
	public MyIllnessRecordInfo() {
		super();
	}
	
	/**
	 * The JSON keys do not match the field names. "intime" and "outtime" feed the enter and leave
	 * times, and "instates" and "outstates" the two situations. "indigose" and "outdigose" feed
	 * the two diagnoses, "result" the checks, "cure" the measures and "attention" the notice. A
	 * misspelled key leaves its field with whatever JsonUtils returns for a missing key.
	 */
	public MyIllnessRecordInfo(JSONObject json) {
		super();
		
		this.time_enter_hospital = JsonUtils.getStringValue(json, "intime");
		this.time_outer_hospital = JsonUtils.getStringValue(json, "outtime");
		this.in_hospital_situation = JsonUtils.getStringValue(json, "instates");
		this.in_hospital_diagnoss = JsonUtils.getStringValue(json, "indigose");
		this.relative_check = JsonUtils.getStringValue(json, "result");
		this.cure_measure = JsonUtils.getStringValue(json, "cure");
		this.out_hospital_diagnoss = JsonUtils.getStringValue(json, "outdigose");
		this.out_hospital_situation = JsonUtils.getStringValue(json, "outstates");
		this.out_hospital_notice = JsonUtils.getStringValue(json, "attention");
	}
	/**
	 * Each getter returns the stored string as it is, and nothing here parses the two time values.
	 */
	public String getCure_measure() {
		return cure_measure;
	}

	public String getIllnessDetail() {
		return illnessDetail;
	}

	public String getIn_hospital_diagnoss() {
		return in_hospital_diagnoss;
	}

	public String getIn_hospital_situation() {
		return in_hospital_situation;
	}

	public String getOut_hospital_diagnoss() {
		return out_hospital_diagnoss;
	}

	public String getOut_hospital_notice() {
		return out_hospital_notice;
	}

	public String getOut_hospital_situation() {
		return out_hospital_situation;
	}

	public String getRelative_check() {
		return relative_check;
	}

	public String getTime_enter_hospital() {
		return time_enter_hospital;
	}

	public String getTime_outer_hospital() {
		return time_outer_hospital;
	}

	public void setCure_measure(String cure_measure) {
		this.cure_measure = cure_measure;
	}

	public void setIllnessDetail(String illnessDetail) {
		this.illnessDetail = illnessDetail;
	}

	public void setIn_hospital_diagnoss(String in_hospital_diagnoss) {
		this.in_hospital_diagnoss = in_hospital_diagnoss;
	}

	public void setIn_hospital_situation(String in_hospital_situation) {
		this.in_hospital_situation = in_hospital_situation;
	}

	public void setOut_hospital_diagnoss(String out_hospital_diagnoss) {
		this.out_hospital_diagnoss = out_hospital_diagnoss;
	}

	public void setOut_hospital_notice(String out_hospital_notice) {
		this.out_hospital_notice = out_hospital_notice;
	}

	public void setOut_hospital_situation(String out_hospital_situation) {
		this.out_hospital_situation = out_hospital_situation;
	}

	public void setRelative_check(String relative_check) {
		this.relative_check = relative_check;
	}

	public void setTime_enter_hospital(String time_enter_hospital) {
		this.time_enter_hospital = time_enter_hospital;
	}

	public void setTime_outer_hospital(String time_outer_hospital) {
		this.time_outer_hospital = time_outer_hospital;
	} 
	
	
}

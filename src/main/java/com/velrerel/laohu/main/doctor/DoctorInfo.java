/*
 * Holds a team doctor's id and name read from one JSON object. The fixed serialVersionUID keeps
 * serialized copies compatible as long as the fields stay the same.
 */
package com.velrerel.laohu.main.doctor;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 团队成员医生（SunTeamInfo.setDoc_list 的元素）：id 与姓名
 */
public class DoctorInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String user_name;

	public DoctorInfo(JSONObject json) {
		this.id = JsonUtils.getStringValue(json, "id");
		this.user_name = JsonUtils.getStringValue(json, "user_name");
	}
}

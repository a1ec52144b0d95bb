package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

/**
 * 就诊医院：编号和名称，由 JSON 对象 {id, name} 读出。
 */
public class HospitalInfo extends CommonInfo {

	private static final long serialVersionUID = 1L;

	public HospitalInfo() {
	}

	/** 不是 JSON 对象时两项都为 "" */
	public HospitalInfo(String json) {
		super(JsonUtils.getStringFromJson(json, "id"), JsonUtils.getStringFromJson(json, "name"));
	}
}

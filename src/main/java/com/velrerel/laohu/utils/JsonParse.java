/*
 * Turns a plan server reply into a list: it reads the array at data, then Data, and builds one
 * model object per row. rows is shared by the plan and question parsers, and both return raw
 * ArrayLists.
 */
package com.velrerel.laohu.utils;

import com.velrerel.laohu.main.model.PlanInfo;
import com.velrerel.laohu.main.model.PlanQuestion;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 计划应答的解析：列表都在 data.Data 中。
 */
public class JsonParse {

	private JsonParse() {
	}

	private static ArrayList rows(String body) {
		return JsonUtils.parseJsonArray(JsonUtils.getStringFromJson(JsonUtils.getStringFromJson(body, "data"), "Data"));
	}

	/** 计划列表，只保留进行中（status "0"）的计划 */
	public static ArrayList parsePlanList3(String body) {
		ArrayList plans = new ArrayList();
		for (Object row : rows(body)) {
			PlanInfo plan = new PlanInfo((JSONObject) row);
			// Rows with any other status are dropped, so the returned list can be shorter than the
			// page the server sent.
			if (plan.getStatus().equals("0")) {
				plans.add(plan);
			}
		}
		return plans;
	}

	/** 问答列表 */
	public static ArrayList parseAnswerList(String body) {
		ArrayList questions = new ArrayList();
		for (Object row : rows(body)) {
			questions.add(new PlanQuestion((JSONObject) row));
		}
		return questions;
	}
}

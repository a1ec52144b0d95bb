/*
 * Parses JSON text with org.json and returns defaults in place of exceptions: 0 for numbers, an
 * empty string for strings, an empty or partial list for arrays, and null for objects.
 */
package com.velrerel.laohu.utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	/**
	 * Returns 0 both for a stored 0 and for unparseable text or a missing key, so callers cannot
	 * tell these apart.
	 */
	public static int getIntValue(String jsonString, String key) {
		int value = 0;

		try {
			JSONObject json = new JSONObject(jsonString);
			value = json.getInt(key);
		} catch (JSONException e) {
		}

		return value;
	}

	/**
	 * A null jsonObject raises NullPointerException, which the generic handler catches, so the
	 * result is "".
	 */
	public static String getStringValue(JSONObject jsonObject, String key) {
		String value = "";

		try {
			value = jsonObject.getString(key);
		} catch (JSONException e) {
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * Stops at the first element that is not an object and keeps what was collected, so
	 * [{"a":1},5] gives a one-element list.
	 */
	public static ArrayList<JSONObject> parseJsonArray(String jsonStr) {
		ArrayList arrayList = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);

			for (int i = 0; i < jsonArray.length(); i++) {
				arrayList.add(jsonArray.getJSONObject(i));
			}
		} catch (JSONException e) {
			return arrayList;
		}

		return arrayList;
	}

	public static JSONObject parseJsonObject(String jsonStr) {

		JSONObject jsonObject = null;

		try {
			jsonObject = new JSONObject(jsonStr);
		} catch (JSONException e) {
		}

		return jsonObject;
	}

	/**
	 * Unparseable text gives a null object from parseJsonObject, and getStringValue turns that
	 * into "".
	 */
	public static String getStringFromJson(String jsonNeedParse, String key) {
		JSONObject jsonObject = parseJsonObject(jsonNeedParse);

		return getStringValue(jsonObject, key);
	}

	/**
	 * Same as getIntValue, except that a failure prints its stack trace and 0 comes back boxed.
	 */
	public static Long getLongValue(String jsonString, String key) {

		Long value = 0L;
		try {
			JSONObject json = new JSONObject(jsonString);
			value = json.getLong(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return value;

	}
}

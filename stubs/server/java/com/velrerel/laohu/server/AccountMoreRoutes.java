package com.velrerel.laohu.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

/**
 * Replacement server, account area beside AccountRoutes: SMS codes (table sms_codes: one 4-digit
 * code per phone, a new one at most every 60 s), registration, third-party sign-in and binding
 * (table platform_bindings), password reset and change, profile saves, the area and hospital lists
 * (tables areas, hospitals from data/account_more.json) and crash logs (table crash_logs).
 */
class AccountMoreRoutes implements SunsServer.Routes {

	private static final String PHONE = "1\\d{10}";
	private final Random random = new Random();

	@Override
	public void register(SunsServer server) {
		server.route("api/validate_send", request -> sendCode(server, request.param("telphone"), false));
		server.route("api/validate_send_phone", request -> sendCode(server, request.param("telphone"), true));
		server.route("api/validate_validate_code", request -> {
			String phone = request.param("telphone");
			JSONObject sms = server.find("sms_codes", "telphone", phone);
			if (sms == null) {
				return SunsServer.reply("3", null);
			}
			if (!sms.getString("code").equals(request.param("code"))) {
				return SunsServer.reply("2", null);
			}
			return SunsServer.reply(server.find("users", "telphone", phone) == null ? "4" : "1", null);
		});
		server.route("api/regist", request -> register(server, request));
		server.route("api/regist_bind", request -> {
			JSONObject answer = register(server, request);
			if ("1".equals(answer.getString("code"))) {
				bind(server, request, answer.getString("data"));
			}
			return answer;
		});
		server.route("api/get_authorization", request -> {
			JSONObject binding = binding(server, request);
			JSONObject user = binding == null ? null : server.find("users", "id", binding.getString("user_id"));
			return user == null ? SunsServer.reply("2", null) : SunsServer.reply("1", user);
		});
		server.route("api/login_bind_platform", request -> {
			JSONObject answer = AccountRoutes.login(server, request);
			if ("1".equals(answer.getString("code"))) {
				bind(server, request, answer.getJSONObject("data").getString("id"));
			}
			return answer;
		});
		server.route("api/reset_pwd", request -> {
			JSONObject user = server.find("users", "telphone", request.param("telphone"));
			if (user == null) {
				return SunsServer.reply("4", null);
			}
			user.put("password", AccountRoutes.md5(request.param("password")));
			return SunsServer.reply("1", null);
		});
		server.route("api/change_pwd", request -> {
			JSONObject user = server.find("users", "id", request.param("id", "user_id"));
			if (user == null || !AccountRoutes.passwordMatches(user, request.param("old_password"))) {
				return SunsServer.reply("0", null);
			}
			user.put("password", AccountRoutes.md5(request.param("password")));
			return SunsServer.reply("1", null);
		});
		server.route("api/update_reg_user_info", request -> saveProfile(server, request, "nickname", "user_sex", "bir_time", "user_img"));
		server.route("api/perfect_ill_info", request -> saveProfile(server, request, "user_sex", "illness_time", "bir_time",
				"relation", "illness_type", "province", "city", "town", "illness_deep", "user_img"));
		server.route("api/city_get", request -> list(server, "areas", "upid", request.param("upid")));
		server.route("api/get_hospitalinfo", request -> list(server, "hospitals", "city", request.param("city")));
		server.route("api/updload_crash", request -> {
			server.table("crash_logs").put(new JSONObject().put("user_id", request.param("title"))
					.put("path", request.param("content")).put("log", request.param("log")));
			return SunsServer.reply("1", null);
		});
	}

	/** code 2 = not a phone number, -3 = already registered (binding screen only), 3 = asked again within 60 s. */
	private JSONObject sendCode(SunsServer server, String phone, boolean newAccountOnly) throws Exception {
		if (!phone.matches(PHONE)) {
			return SunsServer.reply("2", null);
		}
		if (newAccountOnly && server.find("users", "telphone", phone) != null) {
			return SunsServer.reply("-3", null);
		}
		JSONObject sms = server.find("sms_codes", "telphone", phone);
		long now = System.currentTimeMillis();
		if (sms != null && now - sms.getLong("sent_at") < 60000) {
			return SunsServer.reply("3", null);
		}
		if (sms == null) {
			sms = new JSONObject().put("telphone", phone);
			server.table("sms_codes").put(sms);
		}
		sms.put("code", String.format("%04d", random.nextInt(10000))).put("sent_at", now);
		return SunsServer.reply("1", null);
	}

	/** A new user (profile still to be completed) after the phone's SMS code: code 2 = registered, 5 = wrong code. */
	private JSONObject register(SunsServer server, Request request) throws Exception {
		String phone = request.param("telphone");
		if (server.find("users", "telphone", phone) != null) {
			return SunsServer.reply("2", null);
		}
		JSONObject sms = server.find("sms_codes", "telphone", phone);
		if (sms == null || !sms.getString("code").equals(request.param("code"))) {
			return SunsServer.reply("5", null);
		}
		JSONObject first = server.table("users").optJSONObject(0);
		String id = server.newId();
		server.table("users").put(new JSONObject().put("id", id).put("telphone", phone)
				.put("password", AccountRoutes.md5(request.param("password"))).put("user_name", "").put("user_sex", "其他")
				.put("status", "1").put("perfect", "0").put("umember_custom", "0").put("money", "0.00")
				.put("advs", first == null ? new JSONArray() : first.optJSONArray("advs")));
		return SunsServer.reply("1", id);
	}

	private static JSONObject binding(SunsServer server, Request request) throws Exception {
		JSONArray rows = server.table("platform_bindings");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.getString("platform_id").equals(request.param("platform_id"))
					&& row.getString("platform_value").equals(request.param("platform_value"))) {
				return row;
			}
		}
		return null;
	}

	private static void bind(SunsServer server, Request request, String userId) throws Exception {
		JSONObject row = binding(server, request);
		if (row == null) {
			row = new JSONObject().put("platform_id", request.param("platform_id"))
					.put("platform_value", request.param("platform_value"));
			server.table("platform_bindings").put(row);
		}
		row.put("user_id", userId);
	}

	/** Writes the sent fields into the user; a nickname also becomes the user name. */
	private static JSONObject saveProfile(SunsServer server, Request request, String... fields) throws Exception {
		JSONObject user = server.find("users", "id", request.param("id", "user_id"));
		if (user == null) {
			return SunsServer.reply("0", null);
		}
		for (String field : fields) {
			if (!request.param(field).isEmpty()) {
				user.put(field, request.param(field));
			}
		}
		if (!user.optString("nickname").isEmpty()) {
			user.put("user_name", user.getString("nickname"));
		}
		user.put("perfect", request.param("illness_type").isEmpty() ? user.optString("perfect") : "1");
		return SunsServer.reply("1", user);
	}

	private static JSONObject list(SunsServer server, String table, String column, String value) throws Exception {
		JSONArray rows = server.table(table);
		JSONArray found = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.getString(column).equals(value)) {
				found.put(new JSONObject().put("id", row.getString("id")).put("name", row.getString("name")));
			}
		}
		return SunsServer.reply("1", found);
	}
}

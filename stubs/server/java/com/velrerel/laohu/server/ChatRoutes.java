package com.velrerel.laohu.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replacement server, chat area: a chat group's members (api/get_group_info, table group_members),
 * a doctor's profile by id or telephone (api/doctor_detail, the teams area's table doctors), free
 * consultation requests (api/free_send_search_doctor, table free_consultations), ratings of a
 * doctor (api/user_pingjia, table evaluations; it ends the user's free consultations) and a
 * user's call minutes (api/get_rest_time, and api/update_rest_time, which takes the minutes of a
 * call off; table call_minutes). Seeds in data/chat.json.
 */
class ChatRoutes implements SunsServer.Routes {

	@Override
	public void register(SunsServer server) {
		server.route("api/get_group_info", request -> {
			JSONArray members = SunsServer.rows(server.table("group_members"), "groupid", request.param("groupid"));
			return SunsServer.reply(members.length() == 0 ? "0" : "1", members);
		});
		server.route("api/doctor_detail", request -> {
			String key = request.param("user_id");
			JSONObject doctor = server.find("doctors", "id", key);
			if (doctor == null) {
				doctor = server.find("doctors", "telphone", key);
			}
			return doctor == null ? SunsServer.reply("0", null) : SunsServer.reply("1", doctor);
		});
		server.route("api/free_send_search_doctor", request -> {
			if (server.find("users", "id", request.param("user_id")) == null) {
				return SunsServer.reply("0", null);
			}
			server.table("free_consultations").put(new JSONObject().put("id", server.newId())
					.put("user_id", request.param("user_id")).put("illness_type", request.param("illness_type"))
					.put("content", request.param("content")).put("status", "1"));
			return SunsServer.reply("1", null);
		});
		server.route("api/user_pingjia", request -> {
			String grade = request.param("grade");
			if (server.find("doctors", "id", request.param("doctor_id")) == null || request.param("content").isEmpty()
					|| !grade.matches("[123]")) {
				return SunsServer.reply("0", null);
			}
			server.table("evaluations").put(new JSONObject().put("id", server.newId())
					.put("doctor_id", request.param("doctor_id")).put("user_id", request.param("user_id"))
					.put("content", request.param("content")).put("grade", grade));
			// The rating ends the user's consultation: the home offers a new one next (status 3).
			JSONArray mine = SunsServer.rows(server.table("free_consultations"), "user_id", request.param("user_id"));
			for (int i = 0; i < mine.length(); i++) {
				mine.getJSONObject(i).put("status", "3");
			}
			return SunsServer.reply("1", null);
		});
		server.route("api/get_rest_time", request -> {
			JSONObject minutes = server.find("call_minutes", "user_id", request.param("id", "user_id"));
			return minutes == null ? SunsServer.reply("0", null) : SunsServer.reply("1", minutes);
		});
		server.route("api/update_rest_time", request -> {
			JSONObject minutes = server.find("call_minutes", "user_id", request.param("id", "user_id"));
			int used;
			try {
				used = Integer.parseInt(request.param("videotime"));
			} catch (NumberFormatException e) {
				used = -1;
			}
			if (minutes == null || used < 0) {
				return SunsServer.reply("0", null);
			}
			minutes.put("videotime", String.valueOf(Math.max(0, minutes.getInt("videotime") - used)));
			return SunsServer.reply("1", minutes);
		});
	}
}

/*
 * Registers the team-area endpoints, which read and change the server's shared JSON tables. List
 * endpoints filter a table and pass the rows to the local page method, which answers "0" once page
 * times page_size reaches the row count. An apply answers "0" for an unknown team, and "3" when an
 * active user_teams row exists, meaning state "1" and an end_time still ahead. It answers "2" for
 * an existing application or an apply_records row with is_qianyue "1", and otherwise "1" with a
 * new team_applies row. sign_team charges sum_money times the months against money, answering "2"
 * when short: for example, 2 months at 100 from 250 leaves "50.00".
 */
package com.velrerel.laohu.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * Replacement server, doctors and teams area (data/teams.json): team lists with their filters, the
 * doctor search (the profile is the chat area's api/doctor_detail; each seeded doctor carries its
 * team), a team's detail and doctors, sign applications (table team_applies,
 * pending until the team decides; the doctors' side is not part of this app, so decided ones come
 * from the seed as apply_records), paying a sign from the stored balance, the user's signed teams
 * (table user_teams, state 1 = signed, as the home area's api/get_is_have_team reads it), home-visit
 * requests and door-consultation requests (kept pending).
 */
class TeamRoutes implements SunsServer.Routes {

	private static final long DAY = 24 * 3600;

	@Override
	public void register(SunsServer server) {
		server.route("api/get_sun_team_info", request -> page(request, filter(server.table("teams"), team ->
				matches(request.param("city_index"), team.optString("team_star"))
						&& matches(request.param("city"), team.optString("city"))
						&& matches(request.param("type_id"), team.optString("illness_type"))
						&& inScore(request, team.optDouble("score"))), null));
		server.route("api/get_team_item", request -> page(request,
				filter(server.table("teams"), team -> has(team, request.param("keyword"), "team_name", "team_desc")), null));
		server.route("api/get_settle_doctor", request -> page(request, filter(server.table("doctors"), doctor ->
				has(doctor, request.param("keyword"), "user_name", "hospital_name", "department_name", "illness_name")), "data"));
		server.route("api/get_team_detail_by_id", request -> {
			JSONObject team = server.find("teams", "id", request.param("team_id"));
			if (team == null) {
				return SunsServer.reply("0", null);
			}
			return SunsServer.reply("1", new JSONObject(team.toString()).put("doctors", doctorsOf(server, team)));
		});
		server.route("api/team_sign_finish", request -> SunsServer.reply("1",
				doctorsOf(server, server.find("teams", "id", request.param("team_id")))));
		server.route("api/get_sign_team", request -> {
			JSONArray states = new JSONArray();
			for (JSONObject record : filter(server.table("apply_records"), r -> "2".equals(r.optString("type"))
					&& r.optString("user_id").equals(request.param("user_id", "id")))) {
				states.put(new JSONObject().put("team_id", record.get("team_id")).put("is_qianyue", record.get("is_qianyue")));
			}
			return SunsServer.reply("1", states);
		});
		server.route("api/get_team_apply_sign", request -> {
			String user = request.param("user_id", "id");
			String teamId = request.param("team_id");
			if (server.find("teams", "id", teamId) == null) {
				return SunsServer.reply("0", null);
			}
			if (signedTeam(server, user, teamId) != null) {
				return SunsServer.reply("3", null);
			}
			if (!filter(server.table("team_applies"), a -> a.optString("user_id").equals(user) && a.optString("team_id").equals(teamId)).isEmpty()
					|| !filter(server.table("apply_records"), r -> r.optString("user_id").equals(user) && r.optString("team_id").equals(teamId)
							&& "1".equals(r.optString("is_qianyue"))).isEmpty()) {
				return SunsServer.reply("2", null);
			}
			server.table("team_applies").put(new JSONObject().put("id", server.newId()).put("user_id", user).put("team_id", teamId)
					.put("insert_time", String.valueOf(SunsServer.now())));
			return SunsServer.reply("1", null);
		});
		server.route("api/get_apply_record", request -> {
			List<JSONObject> records = filter(server.table("apply_records"), r -> r.optString("user_id").equals(request.param("id", "user_id")));
			Collections.reverse(records);
			return page(request, records, "data");
		});
		server.route("api/get_apply_record_detail", request -> {
			JSONObject record = server.find("apply_records", "id", request.param("id"));
			JSONObject user = server.find("users", "id", request.param("u_id"));
			if (record == null || user == null || !record.optString("user_id").equals(user.optString("id"))) {
				return SunsServer.reply("0", null);
			}
			JSONObject detail = new JSONObject(record.toString()).put("money", user.optString("money"))
					.put("is_first", "0").put("month", record.optString("month", "1"));
			return SunsServer.reply("1", new JSONArray().put(detail));
		});
		server.route("api/sign_team", request -> {
			String user = request.param("user_id", "id");
			JSONObject record = server.find("apply_records", "order_sn", request.param("order_sn"));
			JSONObject account = server.find("users", "id", user);
			int months = Integer.parseInt(request.param("month"));
			if (record == null || account == null || months < 1 || !record.optString("user_id").equals(user)
					|| !"1".equals(record.optString("is_qianyue"))) {
				return SunsServer.reply("0", null);
			}
			// paid from the stored balance only: "2" when it does not cover the months
			double total = record.getDouble("sum_money") * months;
			double balance = account.getDouble("money");
			if (balance < total) {
				return SunsServer.reply("2", null);
			}
			account.put("money", String.format("%.2f", balance - total));
			record.put("is_qianyue", "2").put("month", String.valueOf(months));
			server.table("user_teams").put(new JSONObject().put("user_id", user).put("team_id", record.get("team_id")).put("state", "1")
					.put("end_time", String.valueOf(SunsServer.now() + months * 30 * DAY)));
			return SunsServer.reply("1", null);
		});
		server.route("api/myrecovery_team_item", request -> {
			List<JSONObject> teams = new ArrayList<JSONObject>();
			for (JSONObject sign : filter(server.table("user_teams"), s -> active(s, request.param("id", "user_id")))) {
				JSONObject team = new JSONObject(server.find("teams", "id", sign.getString("team_id")).toString());
				teams.add(team.put("end_date", String.valueOf((sign.getLong("end_time") - SunsServer.now() + DAY - 1) / DAY)));
			}
			return page(request, teams, "Data");
		});
		server.route("api/add_door_reply", request -> {
			for (String id : request.param("doctor_ids").split(",")) {
				if (!id.equals("0") && server.find("doctors", "id", id) == null) {
					return SunsServer.reply("0", null);
				}
			}
			server.table("home_visits").put(new JSONObject().put("id", server.newId()).put("user_id", request.param("id", "user_id"))
					.put("doctor_ids", request.param("doctor_ids")).put("telphone", request.param("telphone")));
			return SunsServer.reply("1", null);
		});
		server.route("api/door_consultation", request -> {
			if (server.find("teams", "id", request.param("team_id")) == null || request.param("reason").isEmpty()) {
				return SunsServer.reply("0", null);
			}
			JSONObject consultation = new JSONObject().put("id", server.newId()).put("is_state", "0").put("pay_state", "0");
			for (String key : new String[] { "user_id", "team_id", "service_time", "service_day", "reason", "province", "city", "district" }) {
				consultation.put(key, request.param(key));
			}
			server.table("door_consultations").put(consultation);
			return SunsServer.reply("1", null);
		});
	}

	private static boolean active(JSONObject sign, String user) {
		return sign.optString("user_id").equals(user) && "1".equals(sign.optString("state"))
				&& sign.optLong("end_time") > SunsServer.now();
	}

	private static JSONObject signedTeam(SunsServer server, String user, String teamId) {
		List<JSONObject> signs = filter(server.table("user_teams"), s -> active(s, user) && s.optString("team_id").equals(teamId));
		return signs.isEmpty() ? null : signs.get(0);
	}

	/** A filter value of "0" or "" means any. */
	private static boolean matches(String wanted, String value) {
		return wanted.isEmpty() || wanted.equals("0") || wanted.equals(value);
	}

	/** min and max 0 (the app's default) mean any score. */
	private static boolean inScore(Request request, double score) {
		double min = Double.parseDouble(request.param("min").isEmpty() ? "0" : request.param("min"));
		double max = Double.parseDouble(request.param("max").isEmpty() ? "0" : request.param("max"));
		return max == 0 || (score >= min && score < max) || (max == 100 && score == 100);
	}

	private static boolean has(JSONObject row, String keyword, String... columns) {
		for (String column : columns) {
			if (row.optString(column).contains(keyword)) {
				return true;
			}
		}
		return false;
	}

	private static JSONArray doctorsOf(SunsServer server, JSONObject team) {
		return new JSONArray(team == null ? new ArrayList<JSONObject>()
				: filter(server.table("doctors"), d -> d.optString("team_id").equals(team.optString("id"))));
	}

	private static List<JSONObject> filter(JSONArray rows, Predicate<JSONObject> keep) {
		List<JSONObject> kept = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			if (row != null && keep.test(row)) {
				kept.add(row);
			}
		}
		return kept;
	}

	/**
	 * The 0-based page of page_size rows; code "0" once no row is left. wrapper names data's inner key, or null for a plain
	 * array. Not SunsServer.pagedReply: a page_size of 0 answers code "1" with no rows here while rows are left.
	 */
	private static JSONObject page(Request request, List<JSONObject> rows, String wrapper) throws Exception {
		int size = Integer.parseInt(request.param("page_size"));
		int from = Integer.parseInt(request.param("page")) * size;
		if (from >= rows.size()) {
			return SunsServer.reply("0", null);
		}
		JSONArray page = new JSONArray(rows.subList(from, Math.min(rows.size(), from + size)));
		return SunsServer.reply("1", wrapper == null ? page : new JSONObject().put(wrapper, page));
	}
}

package com.velrerel.laohu.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replacement server, main screen and home tab (seed data/home.json): the signed-team check
 * (user_teams rows in state 1), the avatar upload (users.user_img), the latest version (versions; its file is
 * served at downloadurl+name from data/files), the home banners (banners, served by CommunityRoutes at api/get_advert), today's
 * recommendations per illness kind (today_recom), the teams recommended for an illness type
 * (the teams area's teams) and the state of the user's latest free consultation (free_consultations;
 * 1 waiting, 2 chatting, 3 ended or none, which the screen shows as an offer of a new one).
 */
class HomeRoutes implements SunsServer.Routes {

	@Override
	public void register(SunsServer server) {
		server.route("api/get_is_have_team", request -> {
			JSONArray signed = SunsServer.rows(SunsServer.rows(server.table("user_teams"), "user_id", request.param("id")),
					"state", "1");
			return SunsServer.reply(signed.length() > 0 ? "1" : "0", null);
		});
		server.route("api/update_head_image", request -> {
			JSONObject user = server.find("users", "id", request.param("id"));
			String url = request.param("user_img");
			if (user == null || url.isEmpty()) {
				return SunsServer.reply("0", null);
			}
			user.put("user_img", url);
			return SunsServer.reply("1", new JSONArray().put(url));
		});
		server.route("api/get_version", request -> {
			JSONArray versions = server.table("versions");
			return SunsServer.reply("1", versions.getJSONObject(versions.length() - 1));
		});
		server.route("api/get_today_recom", request -> SunsServer.reply("1",
				SunsServer.rows(server.table("today_recom"), "custom_type", request.param("umember_custom"))));
		server.route("api/recommand_team", request -> SunsServer.reply("1",
				SunsServer.rows(server.table("teams"), "illness_type", request.param("illness_type"))));
		server.route("api/get_free_status", request -> {
			JSONArray mine = SunsServer.rows(server.table("free_consultations"), "user_id", request.param("user_id"));
			if (mine.length() == 0) {
				// 3: none open, so the screen offers one (1 waiting, 2 chatting; "0" is a failure)
				return SunsServer.reply("3", null);
			}
			JSONObject consultation = mine.getJSONObject(mine.length() - 1);
			return SunsServer.reply(consultation.getString("status"),
					new JSONObject().put("telphone", consultation.optString("telphone")));
		});
	}
}

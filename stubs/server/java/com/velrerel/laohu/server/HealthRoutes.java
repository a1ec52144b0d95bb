package com.velrerel.laohu.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replacement server, health area: the record card save with its photos (api/save_illness_info,
 * updating the user and adding a row to table illness_records), the past uploads
 * (api/get_illness_info) and hospital case cards (api/get_illness_card, table illness_cards), the
 * illness-type lists (ill_types, base_ill_types) and the base type save, and the guide lists from
 * data/health.json: medication guides and their medicines (api/get_med_guide), overseas
 * destinations (api/get_out_medical) and recommended hospitals per province
 * (api/get_recom_hospital). A guide category's articles are rows of table contents, which
 * CommunityRoutes serves under api/news.
 */
class HealthRoutes implements SunsServer.Routes {

	/** Insurance type names by the ids the record card sends (Insuredtype_id). */
	private static final String[] INSURANCE = { "", "职工医保", "新农合", "城镇居民", "商业保险", "自费" };

	@Override
	public void register(SunsServer server) {
		server.route("api/save_illness_info", request -> saveRecord(server, request));
		server.route("api/get_illness_info", request -> {
			JSONArray records = SunsServer.rows(server.table("illness_records"), "user_id", request.param("id"));
			return records.length() == 0 ? SunsServer.reply("2", null)
					: SunsServer.reply("1", new JSONObject().put("piclist", records));
		});
		server.route("api/get_illness_card", request -> {
			JSONArray cards = SunsServer.rows(server.table("illness_cards"), "user_id", request.param("id"));
			return SunsServer.reply(cards.length() == 0 ? "2" : "1", cards);
		});
		server.route("api/ill_type_get", request -> SunsServer.reply("1", server.table("ill_types")));
		server.route("api/get_base_illtype", request -> SunsServer.reply("1", server.table("base_ill_types")));
		server.route("api/save_base_illtype", request -> {
			JSONObject user = server.find("users", "id", request.param("id"));
			if (user == null) {
				return SunsServer.reply("0", null);
			}
			user.put("umember_custom", request.param("umember_custom")).put("umember_illtype", request.param("name"));
			return SunsServer.reply("1", null);
		});
		server.route("api/get_med_guide", request -> {
			String parent = request.param("p_id");
			return SunsServer.pagedReply(request,
					parent.isEmpty() ? SunsServer.rows(server.table("med_guides"), "cat_id", request.param("cat_id"))
							: SunsServer.rows(server.table("medicines"), "p_id", parent), null);
		});
		server.route("api/get_out_medical",
				request -> SunsServer.reply("1", SunsServer.rows(server.table("out_medical"), "cat_id", request.param("cat_id"))));
		server.route("api/get_recom_hospital", request -> {
			JSONArray hospitals = SunsServer.rows(server.table("recom_hospitals"), "cat_id", request.param("cat_id"));
			String province = request.param("province");
			return SunsServer.pagedReply(request,
					"0".equals(province) ? hospitals : SunsServer.rows(hospitals, "province", province), null);
		});
	}

	/**
	 * The card's fields go into the user's profile (names looked up for the ids it sends), and its
	 * photos (uploads keyed by file name) become a new past upload with the time in seconds.
	 */
	private static JSONObject saveRecord(SunsServer server, Request request) throws Exception {
		JSONObject user = server.find("users", "id", request.param("id"));
		if (user == null) {
			return SunsServer.reply("3", null);
		}
		JSONObject illType = server.find("ill_types", "id", request.param("illness_type"));
		user.put("illness_type", request.param("illness_type"))
				.put("illness_name", illType == null ? user.optString("illness_name") : illType.getString("title"))
				.put("height", request.param("height")).put("weight", request.param("weight"))
				.put("marry", request.param("marry")).put("detailed_address", request.param("detailAdress"))
				.put("province", request.param("province")).put("province_name", name(server, "areas", request.param("province")))
				.put("city", request.param("city")).put("city_name", name(server, "areas", request.param("city")))
				.put("district", request.param("town")).put("district_name", name(server, "areas", request.param("town")))
				.put("patient_num", request.param("patient_num")).put("perfect", "1");
		String insurance = request.param("Insuredtype_id");
		if (!insurance.isEmpty()) {
			user.put("insuredtype_name", INSURANCE[Integer.parseInt(insurance)]);
		}
		String hospital = request.param("patient_hospital");
		if (!hospital.isEmpty()) {
			user.put("patient_hospital", new JSONObject().put("id", hospital).put("name", name(server, "hospitals", hospital)));
		}
		String first = request.param("first_hospital");
		if (!first.isEmpty()) {
			user.put("first_hospital", first).put("first_hospital_name", name(server, "hospitals", first));
		}
		StringBuilder urls = new StringBuilder();
		for (String url : request.files()) {
			urls.append(url).append(',');
		}
		server.table("illness_records").put(new JSONObject().put("id", server.newId()).put("user_id", user.getString("id"))
				.put("lasttime", String.valueOf(SunsServer.now())).put("pic_urls", urls.toString()));
		return SunsServer.reply("1", null);
	}

	private static String name(SunsServer server, String table, String id) {
		JSONObject row = server.find(table, "id", id);
		return row == null ? "" : row.optString("name");
	}
}

package com.velrerel.laohu.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Replacement server, side menu (seed data/menu.json): the balance (users.money), top-up orders
 * (recharge_orders; no payment service can confirm one here, so each stays unpaid and the
 * client's claim of payment credits nothing), red packets paid from the stored balance
 * (red_packets), the message counts, charge records and system messages with their deletes
 * (charge_records, system_messages, apply_records), invites (invites) and the hotline (settings).
 */
class MenuRoutes implements SunsServer.Routes {

	@Override
	public void register(SunsServer server) {
		server.route("api/get_balance", request -> {
			JSONObject user = server.find("users", "id", request.param("id", "user_id"));
			return user == null ? SunsServer.reply("0", null)
					: SunsServer.reply("1", new JSONObject().put("money", user.optString("money", "0.00")));
		});
		server.route("api/get_prepare_pay", request -> {
			JSONObject user = server.find("users", "id", request.param("user_id", "id"));
			double money = amount(request.param("money"));
			if (user == null || !(money > 0)) {
				return SunsServer.reply("0", null);
			}
			String id = server.newId();
			JSONObject order = new JSONObject().put("id", id).put("type", request.param("type"))
					.put("order_sn", "R" + System.currentTimeMillis() + id).put("user_id", user.getString("id"))
					.put("money", String.format("%.2f", money)).put("channel", request.param("channel"))
					.put("pay_name", request.param("pay_name")).put("status", "unpaid");
			server.table("recharge_orders").put(order);
			return SunsServer.reply("1", new JSONObject().put("id", id).put("type", order.getString("type"))
					.put("order_sn", order.getString("order_sn")));
		});
		// The app reports a payment here after the payment SDK says so; nothing confirms it.
		server.route("api/pay_callback", request -> SunsServer.reply("0", null));
		server.route("api/send_red_packets", request -> {
			JSONObject user = server.find("users", "id", request.param("user_id", "id"));
			double money = amount(request.param("send_money"));
			if (user == null || !(money > 0)) {
				return SunsServer.reply("0", null);
			}
			double balance = amount(user.optString("money", "0"));
			if (balance < money) {
				return SunsServer.reply("2", null);
			}
			user.put("money", String.format("%.2f", balance - money));
			JSONObject doctor = server.find("doctors", "id", request.param("doctor_id"));
			server.table("red_packets").put(new JSONObject().put("id", server.newId())
					.put("user_id", user.getString("id")).put("doctor_id", request.param("doctor_id"))
					.put("user_name", doctor == null ? "" : doctor.optString("user_name"))
					.put("head_img", doctor == null ? "" : doctor.optString("d_user_img"))
					.put("type", request.param("type")).put("send_money", String.format("%.2f", money))
					.put("message", request.param("message"))
					.put("time", String.valueOf(SunsServer.now())));
			return SunsServer.reply("1", null);
		});
		// "我的红包": the packets the user sent (the app always asks with type 1), newest first; 0 = no more
		server.route("api/get_red_packets_list", request -> {
			JSONArray page = newestPage(server, request, "red_packets");
			return SunsServer.reply(page.length() > 0 ? "1" : "0", page);
		});
		server.route("api/get_my_message_count", request -> {
			String userId = request.param("user_id", "id");
			return SunsServer.reply("1", new JSONObject()
					.put("syscount", String.valueOf(SunsServer.rows(server.table("system_messages"), "user_id", userId).length()))
					.put("chargecount", String.valueOf(SunsServer.rows(server.table("charge_records"), "user_id", userId).length()))
					.put("applygecount", String.valueOf(SunsServer.rows(server.table("apply_records"), "user_id", userId).length())));
		});
		server.route("api/get_charge_record", request -> SunsServer.reply("1",
				new JSONObject().put("Data", newestPage(server, request, "charge_records"))));
		server.route("api/del_charge_record", request -> delete(server.table("charge_records"), "log_id",
				request.param("user_id", "id"), request.param("log_ids")));
		server.route("api/get_sys_msg", request -> SunsServer.reply("1",
				new JSONObject().put("Data", newestPage(server, request, "system_messages"))));
		server.route("api/del_system_message", request -> delete(server.table("system_messages"), "id",
				request.param("user_id", "id"), request.param("ids")));
		server.route("api/invite_contact", request -> {
			String phone = request.param("telphone").replaceAll("[^0-9+]", "");
			if (phone.isEmpty() || server.find("users", "id", request.param("user_id", "id")) == null) {
				return SunsServer.reply("0", null);
			}
			server.table("invites").put(new JSONObject().put("telphone", phone)
					.put("user_id", request.param("user_id", "id")).put("type", request.param("type"))
					.put("time", String.valueOf(SunsServer.now())));
			return SunsServer.reply("1", null);
		});
		server.route("api/laohu_service", request -> {
			JSONObject hotline = server.find("settings", "name", "hotline");
			return hotline == null ? SunsServer.reply("0", null)
					: SunsServer.reply("1", new JSONObject().put("value", hotline.getString("value")));
		});
	}

	/** A money amount, or NaN when it is not a number. */
	private static double amount(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	/** The page the request asks for of the user's rows in the table, newest first. */
	private static JSONArray newestPage(SunsServer server, Request request, String table) throws Exception {
		return SunsServer.page(request,
				SunsServer.reversed(SunsServer.rows(server.table(table), "user_id", request.param("user_id", "id"))));
	}

	/** Removes the user's rows whose key is in the comma-separated list; code 0 when none was. */
	private static JSONObject delete(JSONArray table, String key, String userId, String csv) {
		List<String> keys = Arrays.asList(csv.split(","));
		int removed = 0;
		for (int i = table.length() - 1; i >= 0; i--) {
			JSONObject row = table.optJSONObject(i);
			if (row != null && userId.equals(row.optString("user_id")) && keys.contains(row.optString(key))) {
				table.remove(i);
				removed++;
			}
		}
		return SunsServer.reply(removed > 0 ? "1" : "0", null);
	}
}

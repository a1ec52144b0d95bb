package com.velrerel.laohu.server;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Replacement server, account area: the key the app fetches first (api/key_get, table api_keys)
 * and the phone/password login (api/login, table users from data/account.json). Passwords are
 * stored as their MD5; login accepts the plain password or that MD5, since the app replays the
 * password field of the user it received.
 */
class AccountRoutes implements SunsServer.Routes {

	@Override
	public void register(SunsServer server) {
		server.route("api/key_get", request -> {
			String value = UUID.randomUUID().toString();
			server.table("api_keys").put(new JSONObject().put("value", value));
			return SunsServer.reply("1", new JSONObject().put("value", value));
		});
		server.route("api/login", request -> login(server, request));
	}

	/** The phone/password check: code 2 = no such phone, 3 = account not enabled, 0 = wrong password, 1 with the user. */
	static JSONObject login(SunsServer server, Request request) throws Exception {
		JSONObject user = server.find("users", "telphone", request.param("telphone"));
		if (user == null) {
			return SunsServer.reply("2", null);
		}
		if (!"1".equals(user.optString("status"))) {
			return SunsServer.reply("3", null);
		}
		if (!passwordMatches(user, request.param("password"))) {
			return SunsServer.reply("0", null);
		}
		return SunsServer.reply("1", user);
	}

	/** The stored MD5 matches the password, or the password is that MD5 (as the app replays it). */
	static boolean passwordMatches(JSONObject user, String password) throws Exception {
		String stored = user.getString("password");
		return stored.equals(password) || stored.equals(md5(password));
	}

	/** 32 lower-case hex digits, as the app's Md5Utils gives. */
	static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}
}

package com.velrerel.laohu.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replacement server, community area (seed data/community.json): the channels (nav_categories),
 * their paged contents (contents), a user's saved channels (users.cat_id), channel banners
 * (advert_contents by the advert id of the user's advs; the home tab's position query is answered
 * from HomeRoutes' banners table, as both use api/get_advert), activity articles (articles), and
 * the forum: posts, replies with their nested replies (user_info), likes and favourites, each
 * answered per user. Uploaded reply and post pictures are kept by the server and their URLs
 * stored. Pages are 0-based; an empty page answers code 0.
 */
class CommunityRoutes implements SunsServer.Routes {

	@Override
	public void register(SunsServer server) {
		server.route("api/get_navigation_item", request -> SunsServer.reply("1", server.table("nav_categories")));
		server.route("api/news", request -> SunsServer.pagedReply(request,
				SunsServer.rows(server.table("contents"), "cat_id", request.param("cat_id")), null));
		server.route("api/save_sunlife_item", request -> {
			JSONObject user = server.find("users", "id", request.param("id"));
			if (user == null) {
				return SunsServer.reply("0", null);
			}
			user.put("cat_id", request.param("cat_id"));
			return SunsServer.reply("1", null);
		});
		server.route("api/get_advert", request -> {
			String id = request.param("id");
			return SunsServer.reply("1", id.isEmpty() ? SunsServer.rows(server.table("banners"), "position", request.param("position"))
					: SunsServer.rows(server.table("advert_contents"), "advert_id", id));
		});
		server.route("api/article", request -> {
			JSONObject article = server.find("articles", "id", request.param("id"));
			return article == null ? SunsServer.reply("0", null) : SunsServer.reply("1", new JSONArray().put(article));
		});

		server.route("api/get_forum_list",
				request -> SunsServer.pagedReply(request, posts(server, request, server.table("forum_posts")), "Data"));
		server.route("api/get_forumlist_by_userid", request -> SunsServer.pagedReply(request,
				posts(server, request, SunsServer.rows(server.table("forum_posts"), "uid", request.param("user_id"))), "Data"));
		server.route("api/get_forum_collect_by_userid", request -> {
			JSONArray collected = new JSONArray();
			JSONArray mine = SunsServer.rows(server.table("forum_collects"), "user_id", request.param("user_id"));
			for (int i = 0; i < mine.length(); i++) {
				JSONObject post = server.find("forum_posts", "id", mine.getJSONObject(i).getString("forum_id"));
				if (post != null) {
					collected.put(post);
				}
			}
			return SunsServer.pagedReply(request, posts(server, request, collected), "Data");
		});
		server.route("api/get_detail_forum", request -> {
			JSONObject post = server.find("forum_posts", "id", request.param("forum_id"));
			return post == null ? SunsServer.reply("0", null) : SunsServer.reply("1", forUser(server, post, request.param("user_id")));
		});
		server.route("api/press_zan", request -> mark(server, request, "forum_likes", "2", "0"));
		server.route("api/keep_forum", request -> mark(server, request, "forum_collects", "2", "3"));

		server.route("api/get_forum_reply", request -> SunsServer.pagedReply(request,
				SunsServer.rows(server.table("forum_replies"), "forum_id", request.param("forum_id")), "Data"));
		server.route("api/get_forum_reply_by_userid", request -> SunsServer.pagedReply(request,
				SunsServer.reversed(SunsServer.rows(server.table("forum_replies"), "user_id", request.param("user_id"))), "Data"));
		server.route("api/add_forum", request -> {
			JSONObject user = server.find("users", "id", request.param("user_id"));
			String message = request.param("message");
			if (user == null || message.isEmpty() || server.find("forum_posts", "id", request.param("forum_id")) == null) {
				return SunsServer.reply("0", null);
			}
			String id = server.newId();
			server.table("forum_replies").put(new JSONObject().put("id", id).put("forum_id", request.param("forum_id"))
					.put("user_id", user.getString("id")).put("user_name", user.optString("user_name"))
					.put("user_img", user.optString("user_img")).put("message", message)
					.put("img_url", new JSONArray(request.files()).toString()).put("dateline", String.valueOf(SunsServer.now()))
					.put("type", "0").put("status", "1").put("user_info", new JSONArray()));
			return SunsServer.reply("1", id);
		});
		server.route("api/reply_item", request -> {
			JSONObject reply = server.find("forum_replies", "id", request.param("fd_id"));
			String message = request.param("message");
			if (reply == null || message.isEmpty()) {
				return SunsServer.reply("0", null);
			}
			reply.getJSONArray("user_info").put(new JSONObject().put("id", server.newId()).put("fd_id", reply.getString("id"))
					.put("forum_id", reply.getString("forum_id")).put("user_id", request.param("user_id"))
					.put("username", request.param("username")).put("b_user_id", request.param("b_user_id"))
					.put("b_userName", nameIn(reply, request.param("b_user_id"))).put("b_type", request.param("b_type"))
					.put("message", message).put("dateline", String.valueOf(SunsServer.now())).put("type", "0").put("state", "1"));
			return SunsServer.reply("1", null);
		});
		server.route("api/del_forum_reply", request -> {
			JSONArray replies = server.table("forum_replies");
			for (int i = 0; i < replies.length(); i++) {
				if (replies.getJSONObject(i).getString("id").equals(request.param("id"))) {
					replies.remove(i);
					return SunsServer.reply("1", null);
				}
			}
			return SunsServer.reply("0", null);
		});
		server.route("api/send_forum", request -> {
			JSONObject user = server.find("users", "id", request.param("user_id"));
			String title = request.param("forum_title");
			String text = request.param("forum_text");
			if (user == null || title.isEmpty() || text.isEmpty()) {
				return SunsServer.reply("0", null);
			}
			if (server.find("forum_posts", "forum_title", title) != null) {
				return SunsServer.reply("2", null);
			}
			String id = server.newId();
			server.table("forum_posts").put(new JSONObject().put("id", id).put("forum_title", title)
					.put("uid", user.getString("id")).put("uname", user.optString("user_name"))
					.put("uimg", user.optString("user_img")).put("forum_text", text)
					.put("fimgs", request.files().isEmpty() ? "" : new JSONArray(request.files()).toString())
					.put("add_time", String.valueOf(SunsServer.now())).put("forum_status", "1").put("status", "1").put("type", "0")
					.put("disabled", "0").put("forumtype", "0").put("Unread_count", "0"));
			return SunsServer.reply("1", id);
		});
	}

	/**
	 * Like (forum_likes) or favourite (forum_collects): state 1 adds the user's mark, 0 removes it;
	 * adding an existing mark answers again, removing a missing one answers gone.
	 */
	private static JSONObject mark(SunsServer server, Request request, String table, String again, String gone) throws Exception {
		JSONArray marks = server.table(table);
		String userId = request.param("user_id");
		String forumId = request.param("forum_id");
		int found = indexOf(marks, userId, forumId);
		if (server.find("forum_posts", "id", forumId) == null) {
			return SunsServer.reply("0", null);
		}
		if ("1".equals(request.param("state"))) {
			if (found >= 0) {
				return SunsServer.reply(again, null);
			}
			marks.put(new JSONObject().put("user_id", userId).put("forum_id", forumId));
		} else {
			if (found < 0) {
				return SunsServer.reply(gone, null);
			}
			marks.remove(found);
		}
		return SunsServer.reply("1", new JSONObject().put("Data", ""));
	}

	private static int indexOf(JSONArray marks, String userId, String forumId) {
		for (int i = 0; i < marks.length(); i++) {
			JSONObject mark = marks.optJSONObject(i);
			if (userId.equals(mark.optString("user_id")) && forumId.equals(mark.optString("forum_id"))) {
				return i;
			}
		}
		return -1;
	}

	/** The posts newest first, as the asking user sees them. */
	private static JSONArray posts(SunsServer server, Request request, JSONArray posts) throws Exception {
		JSONArray seen = new JSONArray();
		JSONArray newestFirst = SunsServer.reversed(posts);
		for (int i = 0; i < newestFirst.length(); i++) {
			seen.put(forUser(server, newestFirst.getJSONObject(i), request.param("user_id")));
		}
		return seen;
	}

	/**
	 * A copy of the post with its counts (is_zan = likes) and the user's marks: check_zan "1" =
	 * liked, is_keep "0" = collected.
	 */
	private static JSONObject forUser(SunsServer server, JSONObject post, String userId) throws Exception {
		String id = post.getString("id");
		JSONObject view = new JSONObject(post.toString());
		view.put("is_zan", String.valueOf(SunsServer.rows(server.table("forum_likes"), "forum_id", id).length()));
		view.put("collect_count", String.valueOf(SunsServer.rows(server.table("forum_collects"), "forum_id", id).length()));
		view.put("Reply_count", String.valueOf(SunsServer.rows(server.table("forum_replies"), "forum_id", id).length()));
		view.put("check_zan", indexOf(server.table("forum_likes"), userId, id) >= 0 ? "1" : "0");
		view.put("is_keep", indexOf(server.table("forum_collects"), userId, id) >= 0 ? "0" : "1");
		return view;
	}

	/** The name of a user within a reply: its author or one of its nested repliers. */
	private static String nameIn(JSONObject reply, String userId) throws Exception {
		if (userId.equals(reply.optString("user_id"))) {
			return reply.optString("user_name");
		}
		JSONArray nested = reply.getJSONArray("user_info");
		for (int i = 0; i < nested.length(); i++) {
			if (userId.equals(nested.getJSONObject(i).optString("user_id"))) {
				return nested.getJSONObject(i).optString("username");
			}
		}
		return "";
	}
}

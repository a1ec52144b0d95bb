package com.velrerel.laohu.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replacement server, plans area (data/plans.json): a user's team recovery plans, paged (only
 * status "0" ones are shown by the app; submitting sets "1"), a plan's tasks and team, finishing a
 * task (the plan's percent is recomputed from its tasks), and a plan's questions, paged and added.
 * Lists sit under data.Data; an empty page is code 1 with no rows.
 */
class PlanRoutes implements SunsServer.Routes {

	@Override
	public void register(SunsServer server) {
		server.route("api/get_plan", request -> SunsServer.reply("1", new JSONObject().put("Data",
				SunsServer.page(request, SunsServer.rows(server.table("plans"), "user_id", request.param("user_id"))))));
		server.route("api/complete_plan", request -> {
			JSONObject plan = server.find("plans", "id", request.param("plan_id"));
			if (plan == null || !plan.getString("user_id").equals(request.param("user_id"))) {
				return SunsServer.reply("3", null);
			}
			plan.put("status", "1");
			return SunsServer.reply("1", null);
		});
		server.route("api/get_plan_detail", request -> {
			JSONObject plan = server.find("plans", "id", request.param("plan_id"));
			if (plan == null) {
				return SunsServer.reply("0", null);
			}
			return SunsServer.reply("1", new JSONObject()
					.put("Data", SunsServer.rows(server.table("plan_tasks"), "plan_id", plan.getString("id")))
					.put("team", server.find("plan_teams", "id", plan.getString("team_id"))));
		});
		server.route("api/complete_plan_detail", request -> {
			JSONArray tasks = SunsServer.rows(server.table("plan_tasks"), "plan_id", request.param("plan_id"));
			int done = 0;
			boolean found = false;
			for (int i = 0; i < tasks.length(); i++) {
				JSONObject task = tasks.getJSONObject(i);
				if (task.getString("id").equals(request.param("task_id"))) {
					task.put("status", "1");
					found = true;
				}
				done += task.getString("status").equals("1") ? 1 : 0;
			}
			if (!found) {
				return SunsServer.reply("0", null);
			}
			String percent = String.valueOf(done * 100 / tasks.length());
			server.find("plans", "id", request.param("plan_id")).put("percent", percent);
			return SunsServer.reply("1", new JSONObject().put("percent", percent));
		});
		server.route("api/get_plan_replay", request -> SunsServer.reply("1", new JSONObject().put("Data",
				SunsServer.page(request, SunsServer.rows(server.table("plan_questions"), "plan_id", request.param("plan_id"))))));
		server.route("api/upload_plan_replay", request -> {
			JSONObject plan = server.find("plans", "id", request.param("plan_id"));
			if (plan == null || request.param("content").trim().isEmpty()) {
				return SunsServer.reply("0", null);
			}
			JSONObject user = server.find("users", "id", plan.getString("user_id"));
			server.table("plan_questions").put(new JSONObject().put("id", server.newId()).put("plan_id", plan.getString("id"))
					.put("user_id", plan.getString("user_id")).put("executor_id", plan.getString("executor_id"))
					.put("content", request.param("content")).put("img_url", user == null ? "" : user.optString("user_img"))
					.put("time", request.param("time")));
			return SunsServer.reply("1", null);
		});
	}
}

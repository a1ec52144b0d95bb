/*
 * Starts the team plan list with no extras and, before each test, waits for its first page of
 * seven plans. One test pages to the end, opens the first plan's detail for a result and finishes
 * one of its tasks. It then hands the detail's result back, so the list shows the new percentage.
 * The other test long-presses a row, confirms the overlay and checks that the list reloads without
 * the submitted plan.
 */
package com.velrerel.laohu.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.view.CustomListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** My team's recovery plans (TeamPlanActivity, opened from the home screen's requests row with no extras). */
public class TeamPlanTest extends SignedInTestBase {

	private TeamPlanActivity plans;
	private CustomListView list;

	@Before
	public void openPlans() {
		plans = start(TeamPlanActivity.class);
		list = (CustomListView) plans.findViewById(R.id.team_plan_listview);
		idleUntil("page 0", () -> dataRows(list).getCount() == 7);
	}

	/**
	 * Renders the row at that position from the list's data adapter and reads the text of the view
	 * with the given id.
	 */
	private static String text(ListView list, int position, int id) {
		return text(dataRows(list).getView(position, null, list), id);
	}

	/**
	 * Plans come in pages of 7 without the submitted one; a row opens its detail with its tasks and
	 * team; finishing an open task (1 of 3 done before) returns 66% to the list.
	 */
	@Test
	public void followPlansAndFinishATask() throws Exception {
		assertEquals("《术后饮食计划》", text(list, 0, R.id.plan_progress_plannametv));
		// One of three tasks done gives 33%.
		assertEquals("33%", text(list, 0, R.id.plan_progress_item_progress_right_tv));
		footer(list).performClick();
		// Page 1 adds two plans, so 7 + 2 = 9, and the next footer tap finds nothing more.
		idleUntil("page 1", () -> dataRows(list).getCount() == 9);
		assertEquals("《营养补充》", text(list, 8, R.id.plan_progress_plannametv));
		footer(list).performClick();
		idleUntil("empty page 2", () -> list.noMoreData);
		assertEquals(9, dataRows(list).getCount());

		dataRows(list).getView(0, null, list).findViewById(R.id.plan_progress_item_box).performClick();
		ShadowActivity.IntentForResult opened = shadowOf(plans).getNextStartedActivityForResult();
		// The detail is opened for a result with request code 3. The same intent is used both to
		// start it and to hand its result back.
		assertEquals(3, opened.requestCode);
		TeamPlanDetailActivity detail = start(TeamPlanDetailActivity.class, opened.intent);
		ListView tasks = (ListView) detail.findViewById(R.id.task_list);
		idleUntil("tasks", () -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 3);
		assertEquals("阳光康复团队", text(detail, R.id.team_name));
		assertEquals("5人", text(detail, R.id.team_count));
		assertEquals("12:30", text(tasks, 1, R.id.main_plan_timetv));

		dataRows(tasks).getView(1, null, tasks).findViewById(R.id.main_plan_state_box).performClick();
		awaitToast("计划已完成");
		assertEquals("1", server.find("plan_tasks", "id", "2").getString("status"));
		// Two of three tasks done is 66.67%, and it is stored as 66.
		assertEquals("66", server.find("plans", "id", "1").getString("percent"));

		detail.findViewById(R.id.order_back).performClick();
		assertEquals(100, shadowOf(detail).getResultCode());
		// The two screens were started separately, so the detail's code-100 result is delivered to
		// the list by hand.
		shadowOf(plans).receiveResult(opened.intent, 100, shadowOf(detail).getResultIntent());
		assertEquals("66%", text(list, 0, R.id.plan_progress_item_progress_right_tv));
	}

	/** Holding a row offers the submit overlay; confirming submits the plan and the list reloads without it. */
	@Test
	public void holdAndSubmitAPlan() throws Exception {
		dataRows(list).getView(0, null, list).findViewById(R.id.plan_progress_item_box).performLongClick();
		assertEquals(View.VISIBLE, plans.findViewById(R.id.teamplan_update_overlay_linear).getVisibility());

		plans.findViewById(R.id.teamplan_update_confirm_tv).performClick();
		assertEquals(View.GONE, plans.findViewById(R.id.teamplan_update_overlay_linear).getVisibility());
		// The reload replaces the rows: six are shown, and plan 1 is no longer at the top.
		idleUntil("reloaded without plan 1", () -> dataRows(list).getCount() == 6);
		assertEquals("1", server.find("plans", "id", "1").getString("status"));
		assertEquals("《呼吸训练计划》", text(list, 0, R.id.plan_progress_plannametv));
	}
}

/*
 * Starts the plan-question screen for plan 1, passing the plan in a Bundle under planInfo. One
 * test pages through the stored questions with the list footer and then asks a question padded
 * with spaces. It checks that the question is shown trimmed and last, that the input is cleared
 * and that the server holds it under plan 1. The other test checks that a blank question only
 * raises a toast.
 */
package com.velrerel.laohu.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.main.model.PlanInfo;
import com.velrerel.laohu.view.CustomListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Questions on a plan (PlanAskActivity, opened from the plan detail's ask button with the plan). */
public class PlanAskTest extends SignedInTestBase {

	private PlanAskActivity ask;
	private CustomListView list;

	@Before
	public void openPlanOne() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("planInfo", new PlanInfo(server.find("plans", "id", "1")));
		ask = start(PlanAskActivity.class, new Intent().putExtras(bundle));
		list = (CustomListView) ask.findViewById(R.id.plan_ask_listview);
	}

	private String questionText(int position) {
		// Renders the row at that position from the list's data adapter and reads its
		// avatar_answer_tv text.
		return text(dataRows(list).getView(position, null, list), R.id.avatar_answer_tv);
	}

	/** 8 questions come in pages of 7; a page past the end stops loading; an asked question is stored and shown last. */
	@Test
	public void readPagesAndAsk() throws Exception {
		assertEquals("术后饮食计划", text(ask, R.id.plan_ask_info_tv));
		idleUntil("page 0", () -> dataRows(list).getCount() == 7);
		assertEquals("早餐可以吃鸡蛋吗？", questionText(0));
		footer(list).performClick();
		idleUntil("page 1", () -> dataRows(list).getCount() == 8);
		assertEquals("两百克左右，分两次吃。", questionText(7));
		footer(list).performClick();
		// noMoreData is set once a page comes back empty, and the count stays at 8.
		idleUntil("empty page 2", () -> list.noMoreData);
		assertEquals(8, dataRows(list).getCount());
		assertEquals("早餐可以吃鸡蛋吗？", questionText(0));

		EditText input = (EditText) ask.findViewById(R.id.plan_ask_inputet);
		// The spaces around the question are trimmed before it is shown and stored, as the
		// assertions below expect.
		input.setText(" 化疗期间可以运动吗？ ");
		ask.findViewById(R.id.plan_ask_submit_but).performClick();
		idleUntil("question shown", () -> dataRows(list).getCount() == 9);
		assertEquals("化疗期间可以运动吗？", questionText(8));
		assertEquals("", input.getText().toString());
		assertEquals(9, server.table("plan_questions").length());
		assertEquals("化疗期间可以运动吗？", server.table("plan_questions").getJSONObject(8).getString("content"));
		assertEquals("1", server.table("plan_questions").getJSONObject(8).getString("plan_id"));
	}

	/** A blank question is refused on the screen and nothing is sent. */
	@Test
	public void blankQuestionIsNotSent() {
		idleUntil("page 0", () -> dataRows(list).getCount() == 7);
		((EditText) ask.findViewById(R.id.plan_ask_inputet)).setText("   ");
		ask.findViewById(R.id.plan_ask_submit_but).performClick();
		assertEquals("问答内容不能为空！", text(ShadowToast.getLatestToast().getView(), R.id.toast_uptv));
		// No loading dialog was created, so no request went out, and the table keeps its 8
		// questions.
		assertTrue(ask.loadingDialog == null);
		assertEquals(8, server.table("plan_questions").length());
	}
}

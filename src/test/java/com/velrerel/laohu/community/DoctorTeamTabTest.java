/*
 * Drives the third tab of the main screen. The @Before taps the third bottom-bar button and keeps
 * the DoctorTeamFragment it shows. search() types a keyword, taps the matching search button and
 * waits until the list holds the expected number of rows. The doctor test finds three doctors for
 * a keyword, opens one, and then checks that an unknown keyword empties the list. The team test
 * switches to teams, pages past the last team through the list footer, and then finds and opens
 * one team.
 */
package com.velrerel.laohu.community;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainScreenTestBase;
import com.velrerel.laohu.activity.SunTeamDetailActivity;
import com.velrerel.laohu.entity.SunTeamInfo;

import org.junit.Before;
import org.junit.Test;

/** Jobs 1 and 5 on the third tab: find a team or a doctor by keyword and open it; page past the last team. */
public class DoctorTeamTabTest extends MainScreenTestBase {

	private DoctorTeamFragment tab;

	@Before
	public void openTab() {
		openMainScreen();
		main.findViewById(R.id.main_bottom_bar_03).performClick();
		// The cast on the next line runs only once a DoctorTeamFragment is shown, so it cannot
		// fail while another fragment is still on screen.
		idleUntil("the doctor and team tab", () -> shownFragment() instanceof DoctorTeamFragment);
		tab = (DoctorTeamFragment) shownFragment();
	}

	private ListView list(int id) {
		return (ListView) tab.getView().findViewById(id);
	}

	/** Types a keyword, searches and waits for that many rows. */
	private ListView search(int inputId, int buttonId, int listId, String keyword, int rows) {
		((EditText) tab.getView().findViewById(inputId)).setText(keyword);
		tab.getView().findViewById(buttonId).performClick();
		ListView list = list(listId);
		awaitRows(list, rows);
		return list;
	}

	@Test
	public void aDoctorFoundByKeywordOpensTheProfile() {
		// Waits for the full doctors list first, so the three rows that search() waits for come
		// from the keyword and not from the first load.
		awaitRows(list(R.id.lv_doctors), server.table("doctors").length());
		ListView doctors = search(R.id.et_doctor_keyword, R.id.iv_doctor_search, R.id.lv_doctors, "营养", 3);
		assertEquals("赵强", text(row(doctors, 0), R.id.doctor_item_info_name));
		tapRow(doctors, 1);
		assertEquals("104", nextStarted().getStringExtra("user_id"));

		search(R.id.et_doctor_keyword, R.id.iv_doctor_search, R.id.lv_doctors, "不存在的医生", 0);
	}

	@Test
	public void aTeamFoundByKeywordOpensItsDetail() {
		tab.getView().findViewById(R.id.ll_team_tab).performClick();
		awaitRows(list(R.id.lv_teams), 4);
		TextView footer = (TextView) footer(list(R.id.lv_teams));
		footer.performClick();
		idleUntil("the end of the team list", () -> "没有更多数据了".equals(footer.getText().toString()));
		// The list still has four rows after the footer shows its end text, because paging past
		// the end adds none.
		awaitRows(list(R.id.lv_teams), 4);
		ListView found = search(R.id.et_team_keyword, R.id.iv_team_search, R.id.lv_teams, "糖尿病", 1);
		tapRow(found, 0);
		assertEquals("3", ((SunTeamInfo) next(SunTeamDetailActivity.class).getSerializableExtra("team_info")).getId());
	}
}

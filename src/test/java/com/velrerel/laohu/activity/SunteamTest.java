/*
 * Drives the team list screen through its filters and paging against the test server. Each test
 * opens the list with an empty intent and expects four teams. Every filter is applied either
 * through its dialog or through the result of the picker screen it opens. The falling row counts
 * after each step show that the filters combine rather than replace one another.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.entity.SunTeamInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The team list (home 阳光团队 or the sign dialog) with the star, score, illness-type and area filters, paged. */
public class SunteamTest extends SignedInTestBase {

	/**
	 * Set in openList before every test and shared by the helpers, so each test works on its own
	 * freshly started screen.
	 */
	private SunteamActivity screen;
	private ListView list;

	@Before
	public void openList() {
		screen = start(SunteamActivity.class, new Intent());
		list = screen.findViewById(R.id.team_listview);
		// Four rows is the unfiltered starting point that every later row count is measured
		// against.
		awaitRows(list, 4);
	}

	/**
	 * Reads only the name view of the given row, so assertions compare team names and not whole
	 * rows.
	 */
	private String team(int index) {
		return text(row(list, index), R.id.team_item_name);
	}

	/** Opens a filter dialog, taps an option row and confirms. */
	private void pick(int titleId, int optionId, int okId) {
		screen.findViewById(titleId).performClick();
		// getLatestDialog returns the dialog shown most recently, so the title click must come
		// first; otherwise the option and OK ids would be looked up in an older dialog, or in
		// none.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(optionId).performClick();
		dialog.findViewById(okId).performClick();
	}

	@Test
	public void starAndScoreFiltersNarrowTheListAndATeamOpensItsDetail() {
		// The fifth option of the first dialog is the star level whose label then replaces the
		// title text; two teams match it.
		pick(R.id.city_title_layout, R.id.city_option_layout_5, R.id.cityChoose_ok_button);
		awaitRows(list, 2);
		assertEquals("四星", text(screen, R.id.city_title_textview));
		// The score option is applied on top of the star filter and leaves one team, so the second
		// filter narrows the first one's result.
		pick(R.id.sort_title_layout, R.id.sort_option_layout_2, R.id.pop_window_confirm_button);
		awaitRows(list, 1);
		assertEquals("骨科术后康复团队", team(0));

		tapRow(list, 0);
		// The detail screen receives the whole team object under team_info, and id 4 ties the
		// tapped row to that seeded team.
		assertEquals("4", ((SunTeamInfo) next(SunTeamDetailActivity.class).getSerializableExtra("team_info")).getId());
	}

	@Test
	public void typeAndAreaPickersFilterThroughTheirResults() {
		screen.findViewById(R.id.type_layout).performClick();
		// The type picker is opened for result with request code 6; answering it with typeId 3
		// re-queries the list, which leaves one team.
		assertEquals(6, answer(screen, IllTypeActivity.class.getName(), Activity.RESULT_OK,
				new Intent().putExtra("type", "糖尿病").putExtra("typeId", "3")).requestCode);
		awaitRows(list, 1);
		assertEquals("糖尿病管理团队", team(0));

		screen.findViewById(R.id.expand_toggle_imagebutton).performClick();
		screen.findViewById(R.id.address_layout).performClick();
		// The area picker uses request code 5. Its province and city combine with the type filter
		// that is still in force, no team matches both, and the address label joins the two names
		// with a slash.
		assertEquals(5, answer(screen, PerfectInfoLocalCityActivity.class.getName(), Activity.RESULT_OK,
				new Intent().putExtra("province", "1").putExtra("province_name", "北京市").putExtra("city", "11")
						.putExtra("city_name", "北京市")).requestCode);
		awaitRows(list, 0);
		assertEquals("北京市/北京市", text(screen, R.id.address_textview));
	}

	@Test
	public void loadingPastTheLastPageKeepsTheTeamsAndMarksTheEnd() {
		TextView footer = (TextView) footer(list);
		footer.performClick();
		// Clicking the footer past the last page changes its text to the end-of-list message,
		// while the four loaded teams and their order stay unchanged.
		idleUntil("the end of the list", () -> "没有更多数据了".equals(footer.getText().toString()));
		awaitRows(list, 4);
		assertEquals("肺癌康复团队", team(0));
	}
}

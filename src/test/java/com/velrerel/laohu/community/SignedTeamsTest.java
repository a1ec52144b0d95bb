/*
 * Records a signed team for user 1 directly in the server table, opens my teams on the second tab
 * and taps the one team. The intent this starts carries team 1 and is used to start the team
 * screen. That screen lists two doctors and shows the expiry warning.
 */
package com.velrerel.laohu.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainScreenTestBase;
import com.velrerel.laohu.activity.TeamSignFinishActivity;
import com.velrerel.laohu.entity.DoctorTeamDetailInfo;

import org.json.JSONObject;
import org.junit.Test;

/** My signed teams on the second tab, and a signed team's doctors. */
public class SignedTeamsTest extends MainScreenTestBase {

	@Test
	public void aSignedTeamListsItsDoctorsAndWarnsBeforeItEnds() throws Exception {
		// signing takes a payment that no stand-in makes, so the test itself records the sign
		server.table("user_teams").put(new JSONObject().put("user_id", "1").put("team_id", "1").put("state", "1")
				.put("end_time", String.valueOf(System.currentTimeMillis() / 1000 + 5 * 24 * 3600 - 60)));
		// The end time recorded above is five days less 60 s from now, in Unix seconds, and the
		// warning shows it as 5 remaining.
		openMainScreen();
		main.findViewById(R.id.main_bottom_bar_02).performClick();
		// Waits for the fragment's view as well as the fragment, since the next line reads the
		// list from that view.
		idleUntil("my teams", () -> shownFragment() instanceof MyRecoveryTeamItemFragment && shownFragment().getView() != null);
		ListView teams = (ListView) shownFragment().getView().findViewById(R.id.team_list_view);
		awaitRows(teams, 1);
		assertEquals("肺癌康复团队", text(row(teams, 0), R.id.doctor_team_search_name));
		tapRow(teams, 0);

		Intent intent = nextStarted();
		assertEquals("1", ((DoctorTeamDetailInfo) intent.getSerializableExtra("teamInfo")).getId());
		TeamSignFinishActivity team = start(TeamSignFinishActivity.class, intent);
		ListView doctors = team.findViewById(R.id.listview);
		idleUntil("the team's doctors", () -> doctors.getCount() == 2);
		assertEquals(View.VISIBLE, team.findViewById(R.id.expire_layout).getVisibility());
		assertEquals("你的签约即将到期，剩余5", text(team, R.id.expire_view));
	}
}

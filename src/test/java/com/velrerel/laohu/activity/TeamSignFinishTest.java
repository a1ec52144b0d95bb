/*
 * Opens the signed-team screen for seeded team 1 with an end_date of 3 and follows each link on
 * it. The doctor rows lead to a profile and a call, and the screen also links to the team chat and
 * the team detail. The expiry tip leads to the buy-time screen, which refuses 0 months and passes
 * 3 months on to the sign payment screen, where paying ends in the failure toast.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.DoctorTeamDetailInfo;
import com.velrerel.laohu.entity.SunTeamInfo;
import com.velrerel.laohu.hxcall.FastCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

/** A signed team's doctors and links, and buying service time from the expiry tip. */
public class TeamSignFinishTest extends SignedInTestBase {

	private TeamSignFinishActivity screen;

	/** Opens the screen as the signed-team list does, for team 1 with 3 days left. */
	@Before
	public void openTeam() throws Exception {
		// end_date is set on the found row before DoctorTeamDetailInfo reads it, so the screen
		// opens with that value rather than the seed's.
		DoctorTeamDetailInfo team = new DoctorTeamDetailInfo(server.find("teams", "id", "1").put("end_date", "3"));
		screen = start(TeamSignFinishActivity.class, new Intent().putExtra("teamInfo", team));
	}

	@Test
	public void theDoctorsLeadToProfileCallChatAndTeam() {
		ListView doctors = screen.findViewById(R.id.listview);
		awaitRows(doctors, 2);
		// On row 1 the team layout opens the doctor profile for user 102, while on row 0 the
		// detail layout starts a call with that doctor's phone number.
		row(doctors, 1).findViewById(R.id.doctor_search_team_layout).performClick();
		assertEquals("102", next(DoctorDetailActivity.class).getStringExtra("user_id"));
		row(doctors, 0).findViewById(R.id.doctor_search_detail_layout).performClick();
		assertEquals("1370000101", ((DoctorDetailInfo) next(FastCallActivity.class).getSerializableExtra("doc_info")).getTelphone());
		screen.findViewById(R.id.ask_layout).performClick();
		// The ask link carries the team's chat group id, the same one that TeamAskTest opens.
		assertEquals("g1001", next(TeamAskActivity.class).getStringExtra("groupId"));
		screen.findViewById(R.id.team_detail_view).performClick();
		assertEquals("1", ((SunTeamInfo) next(SunTeamDetailActivity.class).getSerializableExtra("team_info")).getId());
	}

	@Test
	public void theExpiryTipBuysMonthsOfServiceTime() {
		screen.findViewById(R.id.expire_layout).performClick();
		// The buy screen is started from the intent the tip produced, so it gets the same extras.
		BuyTimeActivity buy = start(BuyTimeActivity.class, next(BuyTimeActivity.class));
		EditText months = buy.findViewById(R.id.months_input);
		months.setText("0");
		buy.findViewById(R.id.confirm_button).performClick();
		// A month count of 0 starts no screen at all.
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());
		months.setText("3");
		buy.findViewById(R.id.confirm_button).performClick();
		TeamSignActivity pay = start(TeamSignActivity.class, next(TeamSignActivity.class));
		// The typed count reaches the pay screen's months field unchanged.
		assertEquals(3, pay.months);
		pay.findViewById(R.id.alipayLayout).performClick();
		pay.findViewById(R.id.confirmButton).performClick();
		awaitToast("支付失败");
	}
}

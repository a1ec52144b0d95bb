/*
 * Opens a team's detail screen with only the team id set and checks loading, the sign application
 * and its guards. Team 2 loads two doctors and accepts one application. A second application is
 * refused with a toast, and the team_applies table stays at one row. Team 1 shows its approved
 * state on a disabled button. When the user's perfect flag is 0, the sign button asks for the
 * illness record first and nothing is submitted.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.entity.SunTeamInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A team's detail (from a list, the home recommendation or a doctor's profile) and the sign application. */
public class SunTeamDetailTest extends SignedInTestBase {

	/** Opens the detail as SunTeamItemView does: a SunTeamInfo holding only the id. */
	private SunTeamDetailActivity open(String teamId) {
		SunTeamInfo team = new SunTeamInfo();
		team.setId(teamId);
		return start(SunTeamDetailActivity.class, new Intent().putExtra("team_info", team));
	}

	@Test
	public void theTeamAndItsDoctorsLoadAndAnApplicationIsSentOnce() {
		SunTeamDetailActivity screen = open("2");
		ListView doctors = screen.findViewById(R.id.team_detail_doctors);
		awaitRows(doctors, 2);
		assertEquals("肿瘤营养团队", text(screen, R.id.team_detail_name));
		assertEquals("赵强", text(row(doctors, 0), R.id.doctor_item_info_name));

		screen.findViewById(R.id.team_detail_sign_button).performClick();
		idleUntil("the application", () -> server.table("team_applies").length() == 1);
		// Waits for the success dialog, whose title must read 提交成功.
		idleUntil("the success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_title) != null);
		assertEquals("提交成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message_title));
		screen.findViewById(R.id.team_detail_sign_button).performClick();
		awaitToast("您已经提交过了");
		assertEquals(1, server.table("team_applies").length());

		// Tapping the second doctor opens the doctor detail with user_id 104.
		tapRow(doctors, 1);
		Intent profile = next(DoctorDetailActivity.class);
		assertEquals("104", profile.getStringExtra("user_id"));
	}

	@Test
	public void anApprovedTeamShowsItsStateInsteadOfTheApplyButton() {
		SunTeamDetailActivity screen = open("1");
		Button sign = screen.findViewById(R.id.team_detail_sign_button);
		idleUntil("the sign state", () -> "已通过审核".equals(sign.getText().toString()));
		assertFalse(sign.isEnabled());
	}

	@Test
	public void withoutTheBaseIllnessRecordTheApplicationAsksForItFirst() throws Exception {
		// The server row is changed before signIn, so the signed-in state carries perfect 0.
		server.find("users", "id", "1").put("perfect", "0");
		signIn();
		SunTeamDetailActivity screen = open("2");
		screen.findViewById(R.id.team_detail_sign_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
		assertEquals("perfect", next(IllnessRecordActivity.class).getStringExtra("perfect"));
		assertEquals(0, server.table("team_applies").length());
	}
}

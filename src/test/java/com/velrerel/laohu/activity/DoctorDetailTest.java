/*
 * Opens DoctorDetailActivity with a doctor id in the user_id extra and checks the profile the
 * server returns for it. It also checks the intents started by the team link and the consult
 * button, and the toasts shown when the id is unknown. Doctor 103 is in the seed data and 999 is
 * not.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.SunTeamInfo;

import org.junit.Test;

/** A doctor's profile (from the search), its team link and the consult button. */
public class DoctorDetailTest extends SignedInTestBase {

	private DoctorDetailActivity open(String doctorId) {
		return start(DoctorDetailActivity.class, new Intent().putExtra("user_id", doctorId));
	}

	@Test
	public void theProfileShowsTheDoctorAndLeadsToTheTeamAndTheConsultation() {
		DoctorDetailActivity screen = open("103");
		idleUntil("the profile", () -> "赵强".equals(text(screen, R.id.tv_content_doctor_name)));
		assertEquals("男", text(screen, R.id.tv_content_doctor_sex));
		assertEquals("营养科", text(screen, R.id.tv_content_doctor_depart));
		assertEquals("肿瘤营养团队", text(screen, R.id.tv_content_doctor_team));

		// The team link passes the doctor's team as team_info, with id 2. The consult button
		// passes the doctor's details as docInfo to RedPacketsActivity.
		screen.findViewById(R.id.tv_content_doctor_team).performClick();
		assertEquals("2", ((SunTeamInfo) next(SunTeamDetailActivity.class).getSerializableExtra("team_info")).getId());
		screen.findViewById(R.id.tv_content_doctor_consult).performClick();
		assertEquals("103", ((DoctorDetailInfo) next(RedPacketsActivity.class).getSerializableExtra("docInfo")).getId());
	}

	@Test
	public void anUnknownDoctorCannotBeConsulted() {
		DoctorDetailActivity screen = open("999");
		// With no profile loaded, the consult button has no doctor to pass on and shows its own
		// failure toast.
		awaitToast("获取数据失败");
		screen.findViewById(R.id.tv_content_doctor_consult).performClick();
		awaitToast("获取医生数据失败！");
	}
}

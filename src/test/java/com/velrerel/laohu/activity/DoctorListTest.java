/*
 * Drives DoctorListActivity against the server's doctors table. Every doctor is listed, ticking
 * rows selects doctors, and submitting writes a home_visits row only when the contact phone passes
 * the check. The phone field starts out filled with the signed-in user's number.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;

import org.junit.Before;
import org.junit.Test;

/** A home visit (上门会诊 on a signed team) with the doctors ticked in the list and a contact phone. */
public class DoctorListTest extends SignedInTestBase {

	private DoctorListActivity screen;
	private ListView list;

	@Before
	public void openList() {
		screen = start(DoctorListActivity.class, new Intent());
		list = screen.findViewById(R.id.clv_list);
		// The expected row count is read from the doctors table, so the tests follow whatever the
		// seed data holds.
		awaitRows(list, server.table("doctors").length());
	}

	/**
	 * Finds the row by the name it shows and taps it, which ticks that doctor.
	 */
	private void tick(String name) {
		for (int i = 0; ; i++) {
			if (name.equals(text(row(list, i), R.id.doctor_item_info_name))) {
				tapRow(list, i);
				return;
			}
		}
	}

	@Test
	public void theTickedDoctorsAreRequestedWithAValidPhone() {
		assertEquals("13800000001", text(screen, R.id.edt_content_request_doctor_phone));
		tick("李明");
		tick("赵强");
		EditText phone = screen.findViewById(R.id.edt_content_request_doctor_phone);
		// A 3-digit number fails the phone check, so the submit writes nothing to home_visits.
		phone.setText("123");
		screen.findViewById(R.id.btn_content_request_doctor_submit).performClick();
		awaitToast("请填写正确的手机号");
		assertEquals(0, server.table("home_visits").length());

		phone.setText("13911112222");
		screen.findViewById(R.id.btn_content_request_doctor_submit).performClick();
		awaitToast("您的请求已经提交，请耐心等待我们的联系");
		// The ticked doctors, 李明 (101) and 赵强 (103), are sent as one comma-joined string of ids.
		assertEquals("101,103", server.table("home_visits").optJSONObject(0).optString("doctor_ids"));
		assertEquals("13911112222", server.table("home_visits").optJSONObject(0).optString("telphone"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loadingPastTheLastDoctorEndsTheLoadIndicator() {
		// The footer asks for the next page when tapped. The first page already holds every
		// doctor, so the footer ends on its no-more-data text and the row count stays the same.
		TextView footer = (TextView) footer(list);
		footer.performClick();
		idleUntil("the end of the list", () -> "没有更多数据了".equals(footer.getText().toString()));
		awaitRows(list, server.table("doctors").length());
	}
}

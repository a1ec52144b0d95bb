/*
 * Fills DoorConsultationActivity1 for team 1 step by step and checks that the order button is
 * enabled only once the date, area and duration are all set. It then confirms the request and
 * reads back the row written to door_consultations. The area comes back as an activity result from
 * PerfectInfoLocalCityActivity, carrying codes and names for the province, city and town; only the
 * town code is sent, as district.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A door consultation for a signed team (预约上门): date, duration, area, description, confirm and submit. */
public class DoorConsultationTest extends SignedInTestBase {

	@Test
	public void aCompleteRequestIsConfirmedAndSubmitted() {
		DoorConsultationActivity1 screen = start(DoorConsultationActivity1.class, new Intent().putExtra("teamId", "1"));
		GridView doctors = screen.findViewById(R.id.service_grid);
		// Team 1 has two doctors in the seed data, so a grid of 2 shows that the team's data has
		// loaded.
		idleUntil("the team's doctors", () -> doctors.getCount() == 2);

		((EditText) screen.findViewById(R.id.content_edit)).setText("术后复查");
		// With only the description filled in, the order button stays disabled.
		assertFalse(screen.findViewById(R.id.order_button).isEnabled());
		screen.findViewById(R.id.time_layout).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil("the date", () -> !text(screen, R.id.time_text).isEmpty());
		screen.findViewById(R.id.area_layout).performClick();
		answer(screen, PerfectInfoLocalCityActivity.class.getName(), Activity.RESULT_OK, new Intent().putExtra("province", "1")
				.putExtra("province_name", "北京市").putExtra("city", "11").putExtra("city_name", "北京市")
				.putExtra("town", "112").putExtra("town_name", "海淀区"));
		assertEquals("北京市/北京市/海淀区", text(screen, R.id.area_text));
		((Spinner) screen.findViewById(R.id.duration_spinner)).setSelection(2);
		assertTrue(screen.findViewById(R.id.order_button).isEnabled());

		screen.findViewById(R.id.order_button).performClick();
		// The confirm dialog shows the duration in its own layout, which is reached through the
		// dialog window's decor view.
		assertEquals("3天", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.select_duration_text));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		idleUntil("the success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.result_text) != null);
		JSONObject request = server.table("door_consultations").optJSONObject(0);
		assertEquals("3", request.optString("service_day"));
		assertEquals("术后复查", request.optString("reason"));
		assertEquals("112", request.optString("district"));
		// The picker starts no sooner than 20 hours ahead, and the day is sent as its midnight in seconds.
		Calendar firstDay = Calendar.getInstance();
		// For example, a test run at 10:00 gives a first day of 06:00 the next day, so the
		// expected value is that day's local midnight in seconds.
		firstDay.setTimeInMillis(System.currentTimeMillis() + 20 * 3600 * 1000);
		firstDay.set(firstDay.get(Calendar.YEAR), firstDay.get(Calendar.MONTH), firstDay.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		firstDay.set(Calendar.MILLISECOND, 0);
		assertEquals(String.valueOf(firstDay.getTimeInMillis() / 1000), request.optString("service_time"));
	}
}

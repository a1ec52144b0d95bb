package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.AreaInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the illness profile's pickers and the province/city/district or hospital picker. */
public class PerfectInfoTest extends AccountTestBase {

	/** Taps the row of the list that shows the given name. */
	static void pick(Activity screen, String name) {
		ListView list = screen.findViewById(R.id.listView);
		idleUntil(name + " in the list", () -> position(list, name) >= 0);
		int position = position(list, name);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static int position(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((AreaInfo) list.getAdapter().getItem(i)).getName())) {
				return i;
			}
		}
		return -1;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theDatePickersAndTheRegionFillTheProfile() {
		PerfectInfoActivity profile = start(PerfectInfoActivity.class, new Intent());
		profile.findViewById(R.id.pp).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		profile.findViewById(R.id.ss2).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(profile.birthday, text(profile, R.id.p2));
		assertEquals(profile.illnessDate, text(profile, R.id.p_user_time));

		profile.findViewById(R.id.QQ).performClick();
		IntentForResult region = shadowOf(profile).getNextStartedActivityForResult();
		PerfectInfoLocalCityActivity picker = start(PerfectInfoLocalCityActivity.class, region.intent);
		pick(picker, "广东省");
		pick(picker, "广州市");
		pick(picker, "天河区");
		assertTrue(picker.isFinishing());
		assertEquals("311", shadowOf(picker).getResultIntent().getStringExtra("town"));
		shadowOf(profile).receiveResult(region.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("天河区", text(profile, R.id.p_user_region));
	}

	@Test
	public void theHospitalPickerListsTheCitysHospitalsFromTheServer() {
		PerfectInfoLocalCityActivity picker = start(PerfectInfoLocalCityActivity.class,
				new Intent(app, PerfectInfoLocalCityActivity.class).putExtra("type", "hospital").putExtra("hospital_name", ""));
		pick(picker, "北京市");
		pick(picker, "北京市");
		pick(picker, "北京胸科医院");
		assertEquals(100, shadowOf(picker).getResultCode());
		assertEquals("502", shadowOf(picker).getResultIntent().getStringExtra("hospital_id"));
	}

	@Test
	public void theServersAreaListsPickACityAndItsDistrict() {
		PerfectInfoLocalCityActivity1 cities = start(PerfectInfoLocalCityActivity1.class,
				new Intent(app, PerfectInfoLocalCityActivity1.class).putExtra("id", "3").putExtra("name", "广东省"));
		pick(cities, "深圳市");
		IntentForResult next = shadowOf(cities).getNextStartedActivityForResult();
		PerfectInfoLocalCityActivity2 districts = start(PerfectInfoLocalCityActivity2.class, next.intent);
		pick(districts, "南山区");
		shadowOf(cities).receiveResult(next.intent, shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
		Intent result = shadowOf(cities).getResultIntent();
		assertEquals("32", result.getStringExtra("city"));
		assertEquals("321", result.getStringExtra("town"));
		assertEquals("南山区", result.getStringExtra("city_name"));
	}
}

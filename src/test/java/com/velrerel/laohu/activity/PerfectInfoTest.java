/*
 * Exercises the illness profile screen. Each date picker must write the confirmed date into the
 * activity's birthday or illnessDate field and show the same value in its text view. The region
 * item starts a picker for a result, which walks province, city and district from three taps and
 * then finishes itself. The test carries the result back with receiveResult, as Robolectric does
 * not deliver it on its own. A second test drives the server-backed city and district screens the
 * same way.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrerel.laohu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The illness profile's pickers and the province/city/district or hospital picker. */
public class PerfectInfoTest extends AccountTestBase {

	@Test
	public void theDatePickersAndTheRegionFillTheProfile() {
		PerfectInfoActivity profile = start(PerfectInfoActivity.class, new Intent());
		profile.findViewById(R.id.pp).performClick();
		confirmDate();
		profile.findViewById(R.id.ss2).performClick();
		confirmDate();
		// Field and label must agree, whatever date the picker confirmed.
		assertEquals(profile.birthday, text(profile, R.id.p2));
		assertEquals(profile.illnessDate, text(profile, R.id.p_user_time));

		profile.findViewById(R.id.QQ).performClick();
		IntentForResult region = shadowOf(profile).getNextStartedActivityForResult();
		PerfectInfoLocalCityActivity picker = start(PerfectInfoLocalCityActivity.class, region.intent);
		pick(picker, "广东省");
		pick(picker, "广州市");
		pick(picker, "天河区");
		assertTrue(picker.isFinishing());
		// The result carries the district's id, here 311, under town, while the profile label
		// shows the district's name.
		assertEquals("311", shadowOf(picker).getResultIntent().getStringExtra("town"));
		shadowOf(profile).receiveResult(region.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("天河区", text(profile, R.id.p_user_region));
	}

	@Test
	public void theServersAreaListsPickACityAndItsDistrict() {
		PerfectInfoLocalCityActivity1 cities = start(PerfectInfoLocalCityActivity1.class,
				new Intent(app, PerfectInfoLocalCityActivity1.class).putExtra("id", "3").putExtra("name", "广东省"));
		pick(cities, "深圳市");
		IntentForResult next = shadowOf(cities).getNextStartedActivityForResult();
		PerfectInfoLocalCityActivity2 districts = start(PerfectInfoLocalCityActivity2.class, next.intent);
		pick(districts, "南山区");
		// The district screen's result goes back to the city screen, which must then set its own
		// result combining city id 32, district id 321 and the district name.
		shadowOf(cities).receiveResult(next.intent, shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
		Intent result = shadowOf(cities).getResultIntent();
		assertEquals("32", result.getStringExtra("city"));
		assertEquals("321", result.getStringExtra("town"));
		assertEquals("南山区", result.getStringExtra("city_name"));
	}
}

package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

/** Job 5: the region picker in hospital mode, as the illness record screen opens it. */
public class HospitalPickerTest extends AccountTestBase {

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
}

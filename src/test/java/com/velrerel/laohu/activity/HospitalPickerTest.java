/*
 * Runs the region picker in hospital mode, stepping from province to city to hospital and checking
 * the result it sets. It also checks that touching the letter bar toasts the letter under the
 * touch.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.velrerel.laohu.R;
import com.velrerel.laohu.view.LetterView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The region picker in hospital mode, as the illness record screen opens it, and its letter bar. */
public class HospitalPickerTest extends AccountTestBase {

	@Test
	public void theHospitalPickerListsTheCitysHospitalsFromTheServer() {
		PerfectInfoLocalCityActivity picker = start(PerfectInfoLocalCityActivity.class,
				new Intent(app, PerfectInfoLocalCityActivity.class).putExtra("type", "hospital").putExtra("hospital_name", ""));
		// Province and city are both named 北京市, so the same name is picked twice before the
		// hospital.
		pick(picker, "北京市");
		pick(picker, "北京市");
		pick(picker, "北京胸科医院");
		// Result code 100 with the hospital id is what the illness record screen is answered with.
		assertEquals(100, shadowOf(picker).getResultCode());
		assertEquals("502", shadowOf(picker).getResultIntent().getStringExtra("hospital_id"));
	}

	@Test
	public void theLetterBarAnnouncesTheTouchedLetter() {
		PerfectInfoLocalCityActivity picker = start(PerfectInfoLocalCityActivity.class,
				new Intent(app, PerfectInfoLocalCityActivity.class).putExtra("type", "address"));
		LetterView letters = picker.findViewById(R.id.leeterView);
		// Lays out and draws the bar by hand at 24 by 520 pixels, so it has a size before the
		// touch arrives.
		letters.layout(0, 0, 24, 520);
		letters.draw(new Canvas(Bitmap.createBitmap(24, 520, Bitmap.Config.ARGB_8888)));
		// 520 pixels over 26 letters gives 20-pixel bands; y = 18 * 20 + 10 = 370 is the middle of
		// band 18, counting from 0, which is S.
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 18 * 20 + 10, 0));
		assertEquals("S", text(ShadowToast.getLatestToast().getView(), R.id.text));
	}
}

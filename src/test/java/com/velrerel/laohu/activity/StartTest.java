/*
 * Covers first launch. The test waits for the bundled database copy through the DbVersionCode
 * value, then checks that the blank launcher screen finishes and starts the three welcome pages. A
 * second start of the launcher must go to the splash instead. Over the whole run exactly one
 * install-shortcut broadcast may be sent. nextScreen and shortcutRequests read what the
 * application shadow recorded.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.AreaInfo;
import com.velrerel.laohu.helper.DataBaseDao;
import com.velrerel.laohu.utils.ObjectMemoryStore;

import org.junit.Test;

/** The application's first start, then the launcher's welcome pages once and the splash after. */
public class StartTest extends AppTestBase {

	private String nextScreen() {
		Intent next = shadowOf(app).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	private long shortcutRequests() {
		return shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
	}

	@Test
	public void firstStartCopiesTheDatabaseAndShowsTheWelcomePagesOnce() {
		// DbVersionCode reaches 1 once the copy is done, and the first province read from the
		// copied database must be 北京市.
		idleUntil("suns.db copied", () -> ObjectMemoryStore.getFloat(app, "DbVersionCode") == 1f);
		AreaInfo province = (AreaInfo) new DataBaseDao(app).queryProvince().get(0);
		assertEquals("北京市", province.getName());

		assertTrue(start(BlankActivity.class).isFinishing());
		Intent welcome = shadowOf(app).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
		WelcomeActivity pages = start(WelcomeActivity.class, welcome);
		ViewPager pager = pages.findViewById(R.id.vp_welcome);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		idleUntil("the last page", () -> pages.findViewById(R.id.btn_welcome_four_start) != null);
		pages.findViewById(R.id.btn_welcome_four_start).performClick();
		// The start button on the last welcome page leads to login.
		assertEquals(LoginActivity.class.getName(), nextScreen());

		start(BlankActivity.class);
		assertEquals(SplashActivity.class.getName(), nextScreen());
		// Two launcher starts, yet only one shortcut request.
		assertEquals(1, shortcutRequests());
	}
}

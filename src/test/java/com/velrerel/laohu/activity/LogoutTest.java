/*
 * Logs out from the settings screen and checks that the stored password is cleared, the login
 * screen starts and the settings screen finishes.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrerel.laohu.R;
import com.velrerel.laohu.application.SunsApplication;

import org.junit.Test;

/** Logging out from the settings screen of the side menu. */
public class LogoutTest extends AccountTestBase {

	@Test
	public void logoutForgetsThePasswordAndOpensTheLoginScreen() {
		// Sets a username and password first, so the logout has a password to clear.
		SunsApplication.getInstance().setUsername("13800000001");
		SunsApplication.getInstance().setPassword("abc123");
		LeftMenuMySetActivity settings = start(LeftMenuMySetActivity.class);
		settings.findViewById(R.id.logout_button).performClick();
		next(LoginActivity.class);
		assertEquals("", SunsApplication.getInstance().getPassword());
		assertTrue(settings.isFinishing());
	}
}

/*
 * Stores a phone and password on the application object, starts SplashActivity and reads which
 * screen it opens next. The saved user info then shows whether the login was kept: user 1 with the
 * password abc123, and nothing with a refused password.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.helper.UserHelper;

import org.junit.Test;

/** The splash logs in with the saved phone and password. */
public class AutoLoginTest extends AppTestBase {

	/**
	 * Returns the class name of the activity that the splash screen starts next.
	 */
	private String splashTarget(String password) {
		SunsApplication.getInstance().setUsername("13800000001");
		SunsApplication.getInstance().setPassword(password);
		start(SplashActivity.class);
		return nextStarted().getComponent().getClassName();
	}

	@Test
	public void savedCredentialsSaveTheUserAndOpenTheMainScreen() {
		assertEquals(MainActivity.class.getName(), splashTarget("abc123"));
		assertEquals("1", UserHelper.getUserInfo(app).getId());
	}

	@Test
	public void refusedCredentialsOpenTheLoginScreen() {
		assertEquals(LoginActivity.class.getName(), splashTarget("wrong1"));
		assertNull(UserHelper.getUserInfo(app));
	}
}

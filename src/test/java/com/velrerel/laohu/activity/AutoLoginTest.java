package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.helper.UserHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J2: the splash logs in with the saved phone and password. */
public class AutoLoginTest extends AppTestBase {

	private final Application app = RuntimeEnvironment.getApplication();
	private Intent next;

	private String splashTarget(String password) {
		SunsApplication.getInstance().setUsername("13800000001");
		SunsApplication.getInstance().setPassword(password);
		Robolectric.buildActivity(SplashActivity.class).setup();
		idleUntil("the splash to move on", () -> (next = shadowOf(app).getNextStartedActivity()) != null);
		return next.getComponent().getClassName();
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

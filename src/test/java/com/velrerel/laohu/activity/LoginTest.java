/*
 * Tests login on the login screen. An empty phone stops before any request, and a wrong password
 * shows the server's message and clears the password field. A right password saves the user and
 * starts the main screen without storing the password.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.helper.UserHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Logging in with phone and password on the login screen. */
public class LoginTest extends AppTestBase {

	/**
	 * Started when JUnit builds the test instance, so each test gets a fresh login screen.
	 */
	private final LoginActivity login = start(LoginActivity.class);

	private EditText password() {
		return login.findViewById(R.id.login_password);
	}

	private void logIn(String phone, String pwd) {
		((EditText) login.findViewById(R.id.login_username)).setText(phone);
		password().setText(pwd);
		login.findViewById(R.id.login_button).performClick();
	}

	@Test
	public void emptyPhoneIsRefusedBeforeAnyRequest() {
		logIn("", "abc123");
		// Read at once rather than awaited, because the refusal comes before any request.
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		// No api_keys row means no login reached the server.
		assertEquals(0, server.table("api_keys").length());
	}

	@Test
	public void wrongPasswordShowsTheServersAnswerAndClearsThePassword() {
		logIn("13800000001", "wrong1");
		awaitToast("用户名或密码错误！");
		assertEquals("", password().getText().toString());
		assertNull(UserHelper.getUserInfo(app));
	}

	@Test
	public void rightPasswordSavesTheUserAndOpensTheMainScreen() {
		logIn("13800000001", "abc123");
		next(MainActivity.class);
		assertEquals("张三", UserHelper.getUserInfo(app).getUserName());
		assertEquals("13800000001", SunsApplication.getInstance().getUsername());
		// The username is kept, but no pwd entry is written to the userinfo preferences.
		assertFalse(app.getSharedPreferences("userinfo", 0).contains("pwd"));
	}
}

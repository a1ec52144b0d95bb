/*
 * Covers the screen that links an unknown QQ sign-in to an account. Its second tab logs into an
 * existing account, and the first requests an SMS code and creates a new account. The activity is
 * started in a field initialiser, so JUnit's new instance per test gives every test a fresh
 * screen. bindingOf reads the platform_bindings row for the openid QQ-NEW and gives null while no
 * binding exists. That lets the tests check both the bound user and that a refused code binds
 * nothing.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.velrerel.laohu.R;

import org.json.JSONObject;
import org.junit.Test;

/** Binding a QQ sign-in to an existing account by password, or to a new account by SMS code. */
public class PlatformBindTest extends AccountTestBase {

	/** Opened as LoginHandler opens it for a QQ openid the server does not know. */
	private final PlatformLoginUnbindActivity bind = start(PlatformLoginUnbindActivity.class,
			new Intent(app, PlatformLoginUnbindActivity.class).putExtra("platform_id", "1").putExtra("platform_value", "QQ-NEW"));

	private String bindingOf() {
		JSONObject row = server.find("platform_bindings", "platform_value", "QQ-NEW");
		return row == null ? null : row.optString("user_id");
	}

	@Test
	public void theSecondTabBindsAnExistingAccountAndLogsIn() {
		bind.findViewById(R.id.tab2).performClick();
		// Clicking tab2 must move the pager to page 1, the existing-account page.
		assertEquals(1, ((ViewPager) bind.findViewById(R.id.viewPager)).getCurrentItem());
		type(bind, R.id.userName, "13800000001");
		type(bind, R.id.password, "abc123");
		bind.findViewById(R.id.loginButton).performClick();
		next(MainActivity.class);
		assertEquals("1", bindingOf());
		assertTrue(bind.isFinishing());
		// The login leaves no pwd entry in the userinfo preferences.
		assertFalse(app.getSharedPreferences("userinfo", 0).contains("pwd"));
	}

	private void askForCode(String phone) {
		type(bind, R.id.phone, phone);
		bind.findViewById(R.id.txt_get_code).performClick();
	}

	private void fillNewAccount(String code) {
		type(bind, R.id.verifyCode, code);
		type(bind, R.id.newPassword, "pass_99");
		type(bind, R.id.confirmPassword, "pass_99");
	}

	@Test
	public void aNewAccountIsMadeWithTheSmsCodeAndBound() {
		askForCode("13900000002");
		awaitToast("验证码已发送，请及时接收使用");
		// After sending, the code button is disabled and shows a countdown ending in s后可重新获取.
		assertFalse(bind.findViewById(R.id.txt_get_code).isEnabled());
		assertTrue(text(bind, R.id.txt_get_code).endsWith("s后可重新获取"));
		fillNewAccount(smsCode("13900000002"));
		assertTrue(bind.findViewById(R.id.registerButton).isEnabled());
		bind.findViewById(R.id.registerButton).performClick();
		Intent next = next(UserBaseInfoActivity.class);
		// The id passed to the base profile must be the user the new binding row points to.
		assertEquals(bindingOf(), next.getStringExtra("id"));
		assertEquals("13900000002", next.getStringExtra("telNo"));
		assertEquals("pass_99", next.getStringExtra("pwd"));
		assertFalse(app.getSharedPreferences("userinfo", 0).contains("pwd"));
	}

	@Test
	public void aWrongSmsCodeIsRefused() {
		askForCode("13900000003");
		String code = smsCode("13900000003");
		// Types whichever of 1234 and 4321 differs from the issued code.
		fillNewAccount(code.equals("1234") ? "4321" : "1234");
		bind.findViewById(R.id.registerButton).performClick();
		awaitToast("验证码错误！");
		assertEquals(null, bindingOf());
	}
}

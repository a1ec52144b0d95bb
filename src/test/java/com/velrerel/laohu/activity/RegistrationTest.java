/*
 * Goes from the login screen into registration and checks three paths. A seven-digit number is
 * refused locally and no SMS code is stored. A valid number with its code and matching passwords
 * creates the user and opens the base profile. The terms button shows text beginning 用户服务条款.
 * openRegistration is the shared entry through the register link.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.velrerel.laohu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registering with phone, SMS code and password from the login screen, and reading the terms. */
public class RegistrationTest extends AccountTestBase {

	private RegistrationTwoActivity openRegistration() {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.login_register).performClick();
		return follow(RegistrationTwoActivity.class);
	}

	@Test
	public void aBadPhoneNumberGetsNoCode() {
		RegistrationTwoActivity screen = openRegistration();
		type(screen, R.id.mobile_edt, "1380000");
		screen.findViewById(R.id.verify_help).performClick();
		assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
		// sms_codes is still empty, so the number check happens before any request.
		assertEquals(0, server.table("sms_codes").length());
	}

	@Test
	public void theSmsCodeRegistersTheUserAndOpensTheBaseProfile() {
		RegistrationTwoActivity screen = openRegistration();
		type(screen, R.id.mobile_edt, "13900000001");
		screen.findViewById(R.id.verify_help).performClick();
		awaitToast("验证码已发送，请及时接收使用");
		type(screen, R.id.verify_edt, smsCode("13900000001"));
		type(screen, R.id.password_edt, "secret1");
		type(screen, R.id.repeat_edt, "secret1");
		assertTrue(screen.findViewById(R.id.next_btn).isEnabled());
		screen.findViewById(R.id.next_btn).performClick();
		Intent next = next(UserBaseInfoActivity.class);
		// The id passed on is the server id of the user just created; the password travels in the
		// intent while none is kept in preferences.
		assertEquals(server.find("users", "telphone", "13900000001").optString("id"), next.getStringExtra("id"));
		assertEquals("secret1", next.getStringExtra("pwd"));
		assertFalse(app.getSharedPreferences("userinfo", 0).contains("pwd"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theTermsScreenShowsTheStatement() {
		openRegistration().findViewById(R.id.statement_btn).performClick();
		RegistStatementtermsActivity terms = follow(RegistStatementtermsActivity.class);
		TextView content = terms.findViewById(R.id.content_text);
		idleUntil("the terms text", () -> content.getText().toString().startsWith("用户服务条款"));
	}
}

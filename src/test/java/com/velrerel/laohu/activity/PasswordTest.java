/*
 * Covers password recovery (login, forgot password, SMS code, reset) and password change from the
 * settings screen, checking the result against the server's users row for phone 13800000001.
 * codeSentTo and changePassword are shared preambles, and the tests differ only in the code or the
 * old password typed. The stored value is compared with Md5Utils.md5 of the new text, so after a
 * change the users row must hold that digest and not the typed password.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.Md5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password by SMS code, and changing it when logged in. */
public class PasswordTest extends AccountTestBase {

	/**
	 * Reads the password column straight from the server's users table; optString gives an empty
	 * string if the row has no such column.
	 */
	private String storedPassword() {
		return server.find("users", "telphone", "13800000001").optString("password");
	}

	private FindpasswordActivity codeSentTo(String phone) {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.login_forgot_password).performClick();
		FindpasswordActivity find = follow(FindpasswordActivity.class);
		type(find, R.id.phone_edit, phone);
		find.findViewById(R.id.get_code_text).performClick();
		// Returns only after the sent-code toast, so a later smsCode lookup finds the code that
		// was actually issued.
		awaitToast("验证码已发送，请及时接收使用");
		return find;
	}

	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() {
		FindpasswordActivity find = codeSentTo("13800000001");
		type(find, R.id.code_edit, smsCode("13800000001"));
		find.findViewById(R.id.verify_button).performClick();
		ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
		assertEquals("13800000001", reset.getIntent().getStringExtra("telNo"));
		type(reset, R.id.reset_password_edt, "newpass1");
		// The confirmation differs from the new password, so submit must be refused with a toast
		// and the same screen is reused for the retry.
		type(reset, R.id.confirm_edt, "newpass2");
		reset.findViewById(R.id.submit_btn).performClick();
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.confirm_edt, "newpass1");
		reset.findViewById(R.id.submit_btn).performClick();
		// The reset ends on the login screen, and the reset screen finishing shows it does not
		// stay behind it.
		next(LoginActivity.class);
		assertEquals(Md5Utils.md5("newpass1"), storedPassword());
		assertTrue(reset.isFinishing());
	}

	@Test
	public void aWrongSmsCodeIsRefused() {
		FindpasswordActivity find = codeSentTo("13800000001");
		// Chooses whichever of 1111 and 2222 differs from the issued code, so the typed code is
		// wrong whatever the server sent.
		type(find, R.id.code_edit, smsCode("13800000001").equals("1111") ? "2222" : "1111");
		find.findViewById(R.id.verify_button).performClick();
		awaitToast("验证失败");
	}

	private LeftMenuSetItemChangePassActivity changePassword(String oldPwd, String newPwd) {
		signIn();
		LeftMenuMySetActivity settings = start(LeftMenuMySetActivity.class);
		settings.findViewById(R.id.change_password_item).performClick();
		LeftMenuSetItemChangePassActivity change = follow(LeftMenuSetItemChangePassActivity.class);
		type(change, R.id.left_menu_set_item_change_pass_password_text, oldPwd);
		type(change, R.id.left_menu_set_item_change_pass_new_password_text, newPwd);
		type(change, R.id.left_menu_set_item_change_pass_confirm_password_text, newPwd);
		// Asserts the submit button became enabled once the three fields hold text; a disabled
		// button would make the click below do nothing.
		assertTrue(change.findViewById(R.id.medical_record_comment_activity_submit).isEnabled());
		change.findViewById(R.id.medical_record_comment_activity_submit).performClick();
		return change;
	}

	@Test
	public void theLoggedInUserChangesThePassword() {
		LeftMenuSetItemChangePassActivity change = changePassword("abc123", "newpass2");
		awaitToast("修改成功！");
		assertTrue(change.isFinishing());
		assertEquals(Md5Utils.md5("newpass2"), storedPassword());
		// After a successful change, no pwd entry is left in the userinfo preferences.
		assertFalse(app.getSharedPreferences("userinfo", 0).contains("pwd"));
	}

	@Test
	public void aWrongOldPasswordIsRefused() {
		changePassword("wrong12", "newpass2");
		awaitToast("修改失败！");
	}
}

/*
 * Drives the login screen's WeChat, QQ and Weibo buttons. Without the sign-in apps, WeChat shows a
 * not-installed toast and none of the buttons starts a screen. The QQ path is completed by handing
 * QqLoginHelper's listener a JSON answer, and the openid decides what follows. An unknown openid
 * goes to binding, a bound one signs in as its user, and a bound user with an empty user_name goes
 * to the basic profile.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrerel.laohu.R;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.qqlogin.QqLoginHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Signing in with WeChat, QQ or Weibo on the login screen. */
public class ThirdPartyLoginTest extends AccountTestBase {

	/**
	 * Set when each test instance is built, so every test gets its own login screen before its
	 * body runs.
	 */
	private final LoginActivity login = start(LoginActivity.class);

	/** QQ hands the app its openid, as its SDK does after the user agrees. */
	private void signInWithQq(String openid) {
		login.findViewById(R.id.login_qq).performClick();
		// The QQ button is clicked first, then the static listener gets a JSON answer with ret 0,
		// the given openid and a token.
		QqLoginHelper.listener.onComplete("{\"ret\":0,\"openid\":\"" + openid + "\",\"access_token\":\"t\"}");
	}

	@Test
	public void withoutTheSignInAppsTheLoginScreenStays() {
		login.findViewById(R.id.login_wechat).performClick();
		assertEquals("对不起，您手机上没有安装微信", ShadowToast.getTextOfLatestToast());
		login.findViewById(R.id.login_qq).performClick();
		login.findViewById(R.id.login_sina).performClick();
		// Idling runs any work posted by the QQ and Weibo clicks before the check that no screen
		// was started.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void anUnboundQqAccountOpensTheBindingScreen() {
		signInWithQq("QQ-OPENID-NEW");
		Intent next = next(PlatformLoginUnbindActivity.class);
		// QQ is passed as platform id 1, the same value the binding row in the last test uses.
		assertEquals("1", next.getStringExtra("platform_id"));
		assertEquals("QQ-OPENID-NEW", next.getStringExtra("platform_value"));
	}

	@Test
	public void aBoundQqAccountLogsIntoItsUser() {
		signInWithQq("QQ-OPENID-BOUND");
		next(MainActivity.class);
		assertEquals("13800000001", SunsApplication.getInstance().getUsername());
	}

	@Test
	public void aBoundAccountWithoutItsProfileGoesToTheBaseProfile() throws Exception {
		// User 7 has an empty user_name, and the next row binds the QQ openid QQ-7 to that user.
		server.table("users").put(new JSONObject().put("id", "7").put("telphone", "13900000007").put("password", "pw")
				.put("user_name", "").put("user_sex", "其他").put("status", "1"));
		server.table("platform_bindings").put(new JSONObject().put("platform_id", "1").put("platform_value", "QQ-7").put("user_id", "7"));
		signInWithQq("QQ-7");
		// Sign-in goes to the basic profile, with the user's id and phone, instead of to the main
		// screen.
		Intent next = next(UserBaseInfoActivity.class);
		assertEquals("7", next.getStringExtra("id"));
		assertEquals("13900000007", next.getStringExtra("telNo"));
	}
}

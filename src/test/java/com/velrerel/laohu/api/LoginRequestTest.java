package com.velrerel.laohu.api;

import static org.junit.Assert.assertEquals;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.application.request.RequestHelper;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.Md5Utils;

import org.junit.Test;

/** The key and login requests that the start and login screens rest on. */
public class LoginRequestTest extends AppTestBase {

	private final String[] body = new String[1];

	private String issuedKey() {
		return server.table("api_keys").optJSONObject(0).optString("value");
	}

	@Test
	public void initializeWithoutCallbackStoresTheKeyDigest() {
		ApiRequests.initialize(app, null);
		idleUntil("key stored", () -> RequestHelper.getKey(app) != null);
		assertEquals(Md5Utils.md5(issuedKey()), RequestHelper.getKey(app));
	}

	@Test
	public void loginFetchesTheKeyFirstThenAnswersWithTheUser() {
		ApiRequests.login(app, "13800000001", "abc123", response -> body[0] = response);
		idleUntil("login answer", () -> body[0] != null);
		assertEquals(Md5Utils.md5(issuedKey()), RequestHelper.getKey(app));
		assertEquals("1", JsonUtils.getStringFromJson(body[0], "code"));
		assertEquals("13800000001", JsonUtils.getStringFromJson(JsonUtils.getStringFromJson(body[0], "data"), "telphone"));
	}
}

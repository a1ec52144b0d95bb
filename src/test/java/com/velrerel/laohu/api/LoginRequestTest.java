package com.velrerel.laohu.api;

import static org.junit.Assert.assertEquals;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.application.request.RequestHelper;
import com.velrerel.laohu.utils.Md5Utils;

import org.junit.Test;

/** The key request that the start screen makes and the login rests on (the login itself: LoginTest). */
public class LoginRequestTest extends AppTestBase {

	private String issuedKey() {
		return server.table("api_keys").optJSONObject(0).optString("value");
	}

	@Test
	public void initializeWithoutCallbackStoresTheKeyDigest() {
		ApiRequests.initialize(app, null);
		idleUntil("key stored", () -> RequestHelper.getKey(app) != null);
		assertEquals(Md5Utils.md5(issuedKey()), RequestHelper.getKey(app));
	}
}

package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.velrerel.laohu.AppTestBase;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account tests: follow the screens the app starts, and read the SMS code the server sent. */
abstract class AccountTestBase extends AppTestBase {

	/** The main screen (another area's class: named, so these tests compile without it). */
	static final String MAIN = "com.velrerel.laohu.activity.MainActivity";

	final Application app = RuntimeEnvironment.getApplication();

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next activity the app starts (waiting for the server if need be). */
	Intent started() {
		Intent[] next = new Intent[1];
		idleUntil("a started activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Asserts that the app starts the given screen next, and starts it with the app's intent. */
	<T extends Activity> T follow(Class<T> type) {
		Intent intent = started();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** The 4-digit code the server keeps for the phone (the app would read it from the SMS). */
	String smsCode(String phone) {
		JSONObject[] sms = new JSONObject[1];
		idleUntil("an SMS code", () -> (sms[0] = server.find("sms_codes", "telphone", phone)) != null);
		return sms[0].optString("code");
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static void awaitToast(String text) {
		idleUntil("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}

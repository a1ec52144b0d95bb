package com.velrerel.laohu.application.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.velrerel.laohu.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.security.Permission;

/** An uncaught exception is logged, the log posted to the server, and the app ends itself. */
public class CrashReportTest extends AppTestBase {

	/** Thrown instead of ending the test JVM when the app calls System.exit. */
	static class ExitTrapped extends SecurityException {
		final int status;

		ExitTrapped(int status) {
			this.status = status;
		}
	}

	@Test
	@SuppressWarnings("removal")
	public void theCrashLogIsPostedAndTheAppExits() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitTrapped(status);
			}
		});
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ExitTrapped exit = null;
		try {
			CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
			// runs the main looper until the upload's callback ends the app
			idleUntil("the app's exit", () -> false);
		} catch (ExitTrapped e) {
			exit = e;
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(1, exit.status);
		JSONObject log = server.table("crash_logs").optJSONObject(0);
		assertTrue(log.optString("path").contains("crash-"));
		assertTrue(log.optString("log").startsWith("http"));
	}
}

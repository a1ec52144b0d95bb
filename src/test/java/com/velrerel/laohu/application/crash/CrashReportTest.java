package com.velrerel.laohu.application.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.velrerel.laohu.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.security.Permission;

/** Job 7: an uncaught exception is logged, the log posted to the server, and the app ends itself. */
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
			idleUntil("the crash log on the server", () -> server.table("crash_logs").length() > 0);
			shadowOf(Looper.getMainLooper()).idle();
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

package com.velrerel.laohu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.server.SunsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Base of the Robolectric tests: the replacement server runs in this JVM (started once, its state
 * reset before each test), and idleUntil runs the main looper while background HTTP completes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected SunsServer server;

	@Before
	public void resetServer() throws IOException {
		server = SunsServer.startOnce();
		server.reset();
		// SunsApplication installed CrashHandler, which ends the process: a test fails instead.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/**
	 * Lets the answers still on their way arrive within this test (a late one would run in the
	 * next test's looper), then closes the test's main screen, whose update timer would otherwise
	 * fire into a later test.
	 */
	@After
	public void settle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
		if (MainActivity.instance != null && !MainActivity.instance.isDestroyed()) {
			ReflectionHelpers.callInstanceMethod(MainActivity.instance, "performDestroy");
		}
	}

	/** Runs the main looper until the condition holds; fails after 10 seconds. */
	protected static void idleUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}

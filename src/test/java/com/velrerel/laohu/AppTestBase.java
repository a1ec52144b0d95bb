package com.velrerel.laohu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.server.SunsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the Robolectric tests: the replacement server runs in this JVM (started once, its state
 * reset before each test), and idleUntil runs the main looper while background HTTP completes; the
 * helpers the areas' tests share start screens, follow the app to the next one and read them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected SunsServer server;
	private static final List<ActivityController<?>> started = new ArrayList<>();
	protected final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void resetServer() throws IOException {
		server = SunsServer.startOnce();
		server.reset();
		// SunsApplication installed CrashHandler, which ends the process: a test fails instead.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/**
	 * Lets the answers still on their way arrive within this test (a late one would run in the
	 * next test's looper), then closes the test's main screen and the screens it started, whose
	 * timers (update check, code countdowns) would otherwise fire into a later test.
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
		for (ActivityController<?> screen : started) {
			if (!screen.get().isDestroyed()) {
				screen.destroy();
			}
		}
		started.clear();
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

	/** Saves seed user 1's profile, as logging in leaves it. */
	protected void signIn() {
		DataHelper.saveUserInfo(app, new UserInfo(server.find("users", "id", "1").toString()));
	}

	/** Starts the screen with no extras, as ActivityHelper.gotoNextActivity does. */
	protected static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent());
	}

	/** Starts the screen with the intent its caller gives. */
	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
		started.add(screen);
		return screen.get();
	}

	/** Closes a screen that start() opened, as leaving it does. */
	protected static void destroy(Activity screen) {
		for (ActivityController<?> each : started) {
			if (each.get() == screen) {
				each.pause().stop().destroy();
			}
		}
	}

	/** How many receivers are registered for the broadcast action. */
	protected int receivers(String action) {
		return shadowOf(app).getReceiversForIntent(new Intent(action)).size();
	}

	/** The next intent the app starts (waiting for the server if need be). */
	protected Intent nextStarted() {
		Intent[] next = new Intent[1];
		idleUntil("a started activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The intent the app starts next, checked to open the given screen. */
	protected Intent next(Class<?> type) {
		Intent intent = nextStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Asserts that the app starts the given screen next, and starts it with the app's intent. */
	protected <T extends Activity> T follow(Class<T> type) {
		return start(type, next(type));
	}

	/**
	 * Answers what the screen started last for a result, checked to be the given screen (class
	 * name) or action; returns what was started.
	 */
	protected static IntentForResult answer(Activity screen, String started, int code, Intent result) {
		IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(started, next.intent.getComponent() == null ? next.intent.getAction()
				: next.intent.getComponent().getClassName());
		shadowOf(screen).receiveResult(next.intent, code, result);
		return next;
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	protected static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	protected static void awaitToast(String text) {
		idleUntil("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits until the list holds that many data rows (header and footer aside) and lays them out. */
	protected static void awaitRows(ListView list, int rows) {
		idleUntil(rows + " rows", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	/** The view of data row index (0-based) after the list's headers. */
	protected static View row(ListView list, int index) {
		return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	/** Taps data row index (0-based) of the list, as a finger would. */
	protected static void tapRow(ListView list, int index) {
		list.performItemClick(row(list, index), index + list.getHeaderViewsCount(), 0);
	}

	/** The list's own adapter, inside the header and footer rows that a pull-to-refresh list adds. */
	protected static ListAdapter dataRows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** The list's last row: the footer of a paged list, which loads the next page when tapped. */
	protected static View footer(ListView list) {
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}
}

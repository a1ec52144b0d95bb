package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.DataHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Side-menu tests: the seed user is logged in, and each screen starts with the intent its menu row gives. */
abstract class MenuTestBase extends AppTestBase {

	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void logIn() throws Exception {
		DataHelper.saveUserInfo(app, new UserInfo(server.find("users", "id", "1").toString()));
	}

	/** Starts the screen as ActivityHelper.gotoNextActivity does with no extras. */
	static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Asserts that the app starts the given screen next, and starts it with the app's intent. */
	<T extends Activity> T follow(Class<T> type) {
		Intent[] next = new Intent[1];
		idleUntil("a started activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(type.getName(), next[0].getComponent().getClassName());
		return open(type, next[0]);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void awaitToast(String text) {
		idleUntil("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits until the list shows that many data rows (its header and footer aside). */
	static void awaitRows(ListView list, int rows) {
		idleUntil(rows + " rows", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
	}

	/** Taps data row index (0-based) of a list with a header, as a finger would. */
	static void tapRow(ListView list, int index) {
		int position = index + list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
	}
}

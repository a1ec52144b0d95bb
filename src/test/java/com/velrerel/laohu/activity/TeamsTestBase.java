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

/** Doctors-and-teams tests: seed user 1 is logged in; screens start with the intent their caller gives. */
abstract class TeamsTestBase extends AppTestBase {

	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void logIn() throws Exception {
		DataHelper.saveUserInfo(app, new UserInfo(server.find("users", "id", "1").toString()));
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** The intent the app starts next, checked to open the given screen. */
	Intent next(Class<?> type) {
		Intent[] next = new Intent[1];
		idleUntil("a started activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(type.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static void awaitToast(String text) {
		idleUntil("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits until the list holds that many data rows (header and footer aside) and lays them out. */
	static void awaitRows(ListView list, int rows) {
		idleUntil(rows + " rows", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	/** The view of data row index (0-based) after the list's headers. */
	static View row(ListView list, int index) {
		return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	static void tapRow(ListView list, int index) {
		list.performItemClick(row(list, index), index + list.getHeaderViewsCount(), 0);
	}
}

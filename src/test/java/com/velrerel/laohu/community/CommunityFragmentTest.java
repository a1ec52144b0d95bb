/*
 * Tests the community tab in two parts. In the 新闻 channel there are four rows; item 1 opens the
 * news page with the channel title and the row's info, and that page loads its HTML file from
 * BASE_URL. Dragging down on the main content opens the channel editor, where the first unselected
 * channel is added. Dragging back up saves the channels to user 1's cat_id and shows 康复 in the
 * channel bar.
 */
package com.velrerel.laohu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.activity.SunLifeNewsContentActivity;
import com.velrerel.laohu.entity.community.NavigationContentInfo;

import com.velrerel.laohu.server.SunsServer;

import org.junit.Test;

/** The community tab's channels, a channel's rows and its news page; editing my channels. */
public class CommunityFragmentTest extends CommunityTestBase {

	@Test
	public void newsChannelListsItsRowsAndOpensTheNewsPage() {
		MainActivity main = openCommunityTab();
		channel(main, "新闻").performClick();
		ListView list = main.findViewById(R.id.listView);
		idleUntil("the news rows", () -> list.getAdapter().getCount() == 4);

		// The laid-out row view is passed along with position 1, the row with the spring lecture
		// title.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SunLifeNewsContentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("新闻", next.getStringExtra("title"));
		NavigationContentInfo info = (NavigationContentInfo) next.getSerializableExtra("info");
		assertEquals("春季康复讲座", info.getTitle());
		SunLifeNewsContentActivity page = start(SunLifeNewsContentActivity.class, next);
		WebView web = page.findViewById(R.id.sunlife_news_content_web);
		// The page loads the row's HTML file under BASE_URL rather than inline data.
		assertEquals(SunsServer.BASE_URL + "files/community_news_1.html", shadowOf(web).getLastLoadedUrl());
	}

	/**
	 * Sends down, move and up at the same x, 10 ms apart, so the view sees a vertical swipe from
	 * fromY to toY.
	 */
	private static void drag(View view, float fromY, float toY) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, toY, 0));
	}

	@Test
	public void addAChannelInTheEditorAndSaveIt() {
		MainActivity main = openCommunityTab();
		// The return value is unused; the call only waits until the channel bar has loaded.
		channel(main, "新闻");
		// A 100 px downward drag on the content opens the editor, whose bar becomes visible with
		// three unselected channels.
		drag(main.findViewById(R.id.main_content), 0, 100);
		GridView more = main.findViewById(R.id.grid_navigation_unselected);
		assertEquals(View.VISIBLE, main.findViewById(R.id.navigation_bar).getVisibility());
		assertEquals(3, more.getAdapter().getCount());
		// The first unselected channel's view is built from the adapter and its title is clicked.
		more.getAdapter().getView(0, null, more).findViewById(R.id.title).performClick();
		drag(main.findViewById(R.id.navigation_bar), 100, 0);
		// Dragging up on the editor bar closes it, and the wait checks that user 1's cat_id on the
		// server becomes 5.
		idleUntil("the channels saved", () -> "5".equals(server.find("users", "id", "1").optString("cat_id")));
		assertNotNull(withText(main.findViewById(R.id.channel_bar), "康复"));
	}
}

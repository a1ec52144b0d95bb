/*
 * Opens the community tab, taps the 活动 channel and waits for three rows. Item 1 must start the
 * activity article screen with id 31. Started from that intent, the article shows its title and
 * passes its HTML to the WebView through loadDataWithBaseURL. That HTML starts with an html
 * element and keeps the bold place name.
 */
package com.velrerel.laohu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.activity.SunLifeActivityContentActivity;

import org.junit.Test;

/** A row of the activity channel opens its article, whose HTML goes through jsoup into the page. */
public class ActivityArticleTest extends CommunityTestBase {

	@Test
	public void activityRowOpensItsArticle() {
		// openCommunityTab starts the main screen, takes the free consultation screen its home
		// opens and clicks the fourth bottom tab.
		MainActivity main = openCommunityTab();
		channel(main, "活动").performClick();
		ListView list = main.findViewById(R.id.listView);
		// The count is read from the adapter, so it does not depend on how many rows are laid out.
		idleUntil("the activity rows", () -> list.getAdapter().getCount() == 3);
		// No row view is passed, only position 1.
		list.performItemClick(null, 1, 0);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(SunLifeActivityContentActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("31", open.getStringExtra("id"));

		SunLifeActivityContentActivity article = start(SunLifeActivityContentActivity.class, open);
		TextView title = article.findViewById(R.id.life_article_detail_title);
		idleUntil("the article", () -> "病友健步走".equals(title.getText().toString()));
		WebView web = article.findViewById(R.id.life_article_detail_web);
		// The shadow records the last loadDataWithBaseURL call, and its data is the page the
		// article built.
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.startsWith("<html>") && html.contains("<b>人民公园</b>"));
	}
}

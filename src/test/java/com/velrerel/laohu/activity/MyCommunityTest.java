/*
 * Drives the my-community screen through its three radio tabs, which all share one fragment
 * container, and waits each time until the expected seeded text is drawn there. It then taps a
 * reply and opens the post behind it. The favourites wait also requires the first tab's post title
 * to be gone, so switching tabs must replace the rows in the container rather than add to them.
 * Clicking a reply row only records the started intent, so the test starts the detail screen
 * itself with that intent.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.community.CommunityTestBase;

import org.junit.Test;

/** My posts, my favourites and my replies in one container, then the post behind one of my replies. */
public class MyCommunityTest extends CommunityTestBase {

	@Test
	public void myPostsFavouritesAndRepliesThenAReplysPost() {
		LeftMenuMyConmunityActivity mine = start(LeftMenuMyConmunityActivity.class);
		View tabs = mine.findViewById(R.id.frament_container);
		idleUntil("my posts", () -> drawn() && withText(tabs, "术后第一个月的体会") != null);
		((RadioButton) mine.findViewById(R.id.my_community_radio_bbs)).setChecked(true);
		idleUntil("my favourites alone", () -> drawn() && withText(tabs, "放疗期间皮肤护理") != null
				&& withText(tabs, "术后第一个月的体会") == null);
		((RadioButton) mine.findViewById(R.id.my_community_radio_bbs_reply)).setChecked(true);
		idleUntil("my replies", () -> drawn() && withText(tabs, "谢谢医生，很有用。") != null);

		((ListView) mine.findViewById(R.id.reply_list_view)).performItemClick(null, 1, 0);
		Intent open = shadowOf(mine).getNextStartedActivity();
		assertEquals(LeftMenuMyApplyDetailActivity.class.getName(), open.getComponent().getClassName());
		// The recorded intent is replayed into a real activity so its extras decide which post
		// loads; the title wait then ties the tapped reply to the post titled 放疗期间皮肤护理.
		LeftMenuMyApplyDetailActivity detail = start(LeftMenuMyApplyDetailActivity.class, open);
		TextView title = detail.findViewById(R.id.tv_title);
		idleUntil("the post", () -> "放疗期间皮肤护理".equals(title.getText().toString()));
		assertNotNull(withText(detail.findViewById(R.id.reply_container), "谢谢医生，很有用。"));
	}
}

/*
 * Opens the community tab, waits for four forum posts and opens the second one, checking that the
 * started intent carries post 102. That intent then starts the post screen. There the test waits
 * for four replies, likes the post and removes its favourite, and checks both counters and the
 * server tables. Last, it presses back and checks that the post handed back as the result shows
 * both changes.
 */
package com.velrerel.laohu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.activity.SunLifeTalkContentActivity;
import com.velrerel.laohu.entity.ForumDetailInfo;

import org.junit.Test;

/** The forum channel's posts, a post with its replies, like and favourite, and the post handed back. */
public class ForumPostTest extends CommunityTestBase {

	@Test
	public void likeAndUncollectAPostThenBackReturnsTheUpdatedPost() {
		MainActivity main = openCommunityTab();
		idleUntil("the posts", () -> main.findViewById(R.id.post_list) != null
				&& ((ListView) main.findViewById(R.id.post_list)).getAdapter().getCount() == 4);
		ListView posts = main.findViewById(R.id.post_list);
		assertEquals("论坛", text(main, R.id.title));
		posts.performItemClick(posts.getChildAt(1), 1, 0);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals("102", ((ForumDetailInfo) open.getSerializableExtra("detailInfo")).getId());

		SunLifeTalkContentActivity post = start(SunLifeTalkContentActivity.class, open);
		ListView replies = post.findViewById(R.id.comment);
		idleUntil("the replies", () -> replies.getAdapter().getCount() == 4);
		TextView likes = post.findViewById(R.id.tv_zan_count);
		TextView collects = post.findViewById(R.id.tv_collect_count);
		assertEquals("0", likes.getText().toString());
		assertEquals("1", collects.getText().toString());
		post.findViewById(R.id.ll_zan_count).performClick();
		idleUntil("the like", () -> "1".equals(likes.getText().toString()));
		post.findViewById(R.id.ll_collect_count).performClick();
		idleUntil("the favourite removed", () -> "0".equals(collects.getText().toString()));
		// The like adds one row, and this holds when the likes table has two rows after it.
		assertEquals(1, server.table("forum_likes").length() - 1);
		assertEquals(0, server.table("forum_collects").length());

		post.onBackPressed();
		// Back sets result code 1 and puts the updated post under the same detailInfo extra it
		// arrived in.
		assertEquals(1, shadowOf(post).getResultCode());
		ForumDetailInfo back = (ForumDetailInfo) shadowOf(post).getResultIntent().getSerializableExtra("detailInfo");
		assertNotNull(back);
		assertEquals("1", back.getCheck_zan());
		assertEquals("1", back.getZan_num());
		assertEquals("1", back.getIs_keep());
		assertEquals("0", back.getCollect_count());
	}
}

/*
 * On post 102, replies to the doctor's reply from its avatar menu and then deletes the user's own
 * reply. row finds a reply row by its text and climbs parent views until it reaches a
 * ForumReplyView, so it relies on the text lying inside such a row. Nested replies are checked on
 * the server in the user_info array of reply 201. They must record the sender's username and the
 * replied-to name in b_userName.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.velrerel.laohu.R;
import com.velrerel.laohu.community.CommunityTestBase;
import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.view.ForumReplyView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Replying to the doctor's reply from its avatar menu, and deleting my own reply. */
public class ReplyToReplyTest extends CommunityTestBase {

	/** The reply row that shows this text. */
	private static ForumReplyView row(SunLifeTalkContentActivity post, String message) {
		View view = withText(post.findViewById(R.id.comment), message);
		while (!(view instanceof ForumReplyView)) {
			view = (View) view.getParent();
		}
		return (ForumReplyView) view;
	}

	@Test
	public void replyToTheDoctorsReplyThenDeleteMine() throws Exception {
		SunLifeTalkContentActivity post = openPost("102");
		idleUntil("the rows", () -> drawn() && withText(post.findViewById(R.id.comment), "谢谢医生，很有用。") != null);

		row(post, "有问题可以随时问我。").findViewById(R.id.reply_item_avatar).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.press_photo_reply).performClick();
		// The avatar menu leads to a reply-bar popup; waiting for its send button makes sure the
		// newer popup is the one read below.
		idleUntil("the reply bar", () -> shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.reply_send_button) != null);
		View bar = shadowOf(app).getLatestPopupWindow().getContentView();
		// The hint names the doctor being replied to.
		assertEquals("回复：李医生", ((EditText) bar.findViewById(R.id.reply_input_edit)).getHint().toString());
		((EditText) bar.findViewById(R.id.reply_input_edit)).setText("请问要做几次放疗？");
		bar.findViewById(R.id.reply_send_button).performClick();
		JSONArray nested = server.find("forum_replies", "id", "201").getJSONArray("user_info");
		// The first adapter entry, reply 201, must now hold one nested reply item.
		idleUntil("the nested reply", () -> drawn() && ((ForumReplyInfo) post.replyAdapter.replies.get(0)).getReplyItemInfo().size() == 1);
		JSONObject sent = nested.getJSONObject(0);
		assertEquals("请问要做几次放疗？", sent.getString("message"));
		assertEquals("张三", sent.getString("username"));
		assertEquals("李医生", sent.getString("b_userName"));

		row(post, "谢谢医生，很有用。").findViewById(R.id.reply_item_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
		// Deleting reply 202 drops the adapter to one reply, removes the server row, and sets the
		// count to 1 both on screen and in detailInfo.
		idleUntil("the reply removed", () -> drawn() && post.replyAdapter.replies.size() == 1);
		assertEquals(null, server.find("forum_replies", "id", "202"));
		assertEquals("1", text(post, R.id.tv_reply_count));
		assertEquals("1", post.detailInfo.getReply_count());
	}
}

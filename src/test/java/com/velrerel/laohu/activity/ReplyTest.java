/*
 * Opens post 102 and its reply popup, adds one camera shot and one gallery file, sends the reply,
 * and checks both what the server stored and what the post screen shows. Picker results are
 * delivered by hand with receiveResult: the camera returns a bitmap under data and the gallery
 * returns a file uri. The server starts with two replies to this post, so the sent reply becomes
 * row three. The empty-reply test checks that the table stays at two rows and that no sending
 * dialog is created.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;

import com.velrerel.laohu.R;
import com.velrerel.laohu.TestImages;
import com.velrerel.laohu.community.CommunityTestBase;
import com.velrerel.laohu.entity.ForumReplyInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** A reply with text and photos from the camera and the gallery; an empty reply is not sent. */
public class ReplyTest extends CommunityTestBase {

	private View openReplyPopup(SunLifeTalkContentActivity post) {
		post.findViewById(R.id.rl_comment).performClick();
		// The popup is found as the application's latest popup window, so the reply input must be
		// shown as a PopupWindow.
		idleUntil("the reply popup", () -> shadowOf(app).getLatestPopupWindow() != null);
		return shadowOf(app).getLatestPopupWindow().getContentView();
	}

	/** Taps the add button, then camera or gallery in the picker dialog; returns the intent the screen started. */
	private Intent pick(SunLifeTalkContentActivity post, View popup, int option) {
		popup.findViewById(R.id.iv_add_image).performClick();
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
		return shadowOf(post).getNextStartedActivity();
	}

	@Test
	public void replyWithACameraPhotoAndAGalleryPhoto() throws Exception {
		SunLifeTalkContentActivity post = openPost("102");
		View popup = openReplyPopup(post);

		Intent camera = pick(post, popup, R.id.ll_open_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result is a 40x30 red bitmap placed in the data extra.
		Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		shot.eraseColor(Color.RED);
		shadowOf(post).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
		Intent gallery = pick(post, popup, R.id.ll_open_gallery);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		String picked = TestImages.add(app, "DCIM", "picked.png", Color.BLUE);
		shadowOf(post).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked))));
		// Three grid children after two picks: the two photos and one further child.
		assertEquals(3, ((GridLayout) popup.findViewById(R.id.imageGridView)).getChildCount());

		((EditText) popup.findViewById(R.id.et_input)).setText("我也在放疗，谢谢分享");
		popup.findViewById(R.id.btn_send).performClick();
		JSONArray replies = server.table("forum_replies");
		idleUntil("the reply sent", () -> replies.length() == 3);
		JSONObject sent = replies.getJSONObject(2);
		assertEquals("我也在放疗，谢谢分享", sent.getString("message"));
		// img_url holds a JSON array as a string, one uploaded path per photo, and the first path
		// must contain /files/.
		JSONArray urls = new JSONArray(sent.getString("img_url"));
		assertEquals(2, urls.length());
		assertTrue(urls.getString(0).contains("/files/"));

		// The adapter grows to three entries and the new last one must carry the server's id. The
		// post's reply count, both stored and shown, becomes 3.
		idleUntil("the reply shown", () -> post.replyAdapter.replies.size() == 3);
		ForumReplyInfo shown = (ForumReplyInfo) post.replyAdapter.replies.get(2);
		assertEquals(sent.getString("id"), shown.getId());
		assertEquals("我也在放疗，谢谢分享", shown.getMessage());
		assertEquals("3", post.detailInfo.getReply_count());
		assertEquals("3", text(post, R.id.tv_reply_count));
	}

	@Test
	public void anEmptyReplyIsNotSent() {
		SunLifeTalkContentActivity post = openPost("102");
		View popup = openReplyPopup(post);
		popup.findViewById(R.id.btn_send).performClick();
		// sendDialog staying null shows the send never began.
		assertNull(post.sendDialog);
		assertEquals(2, server.table("forum_replies").length());
	}
}

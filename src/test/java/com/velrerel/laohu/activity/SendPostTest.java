/*
 * Creates a new post with a title, text and two album photos, then checks the stored post and the
 * screen's delayed close. Bimp's static selection list and max are reset first, because static
 * state outlives a single test. The send screen is built with an ActivityController so it can be
 * paused while the album is open and resumed after it. When the screen resumes, the grid shows the
 * photos selected in the album.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.TestImages;
import com.velrerel.laohu.community.CommunityTestBase;
import com.velrerel.laohu.utils.Bimp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A new post with a title, text and two photos picked in the album. */
public class SendPostTest extends CommunityTestBase {

	@Test
	public void postWithTwoAlbumPhotos() throws Exception {
		TestImages.add(app, "DCIM", "ward.png", Color.RED);
		TestImages.add(app, "DCIM", "garden.png", Color.GREEN);
		Bimp.tempSelectBitmap.clear();
		Bimp.max = 0;
		ActivityController<SunLifeTalkSendActivity> screen = Robolectric.buildActivity(SunLifeTalkSendActivity.class).setup();
		SunLifeTalkSendActivity send = screen.get();
		GridView grid = send.findViewById(R.id.talk_send_photos);
		// Tapping the first grid cell opens a popup whose album entry starts AlbumActivity.
		grid.performItemClick(null, 0, 0);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_album).performClick();
		Intent open = shadowOf(send).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), open.getComponent().getClassName());

		screen.pause();
		AlbumActivity album = start(AlbumActivity.class, open);
		GridView photos = album.findViewById(R.id.myGrid);
		// getView with a null convert view builds fresh item views, and clicking the toggle on
		// each must still record that photo as selected.
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.toggle_button).performClick();
		photos.getAdapter().getView(1, null, photos).findViewById(R.id.toggle_button).performClick();
		album.findViewById(R.id.ok_button).performClick();
		screen.resume();
		// The count includes the add tile, so 3 means both photos arrived.
		idleUntil("two photos and the add tile", () -> grid.getAdapter().getCount() == 3);

		((EditText) send.findViewById(R.id.talk_send_title)).setText("化疗后掉发怎么办");
		send.contentInput.setText("大家有什么好办法吗？");
		send.findViewById(R.id.talk_send_button).performClick();
		JSONArray posts = server.table("forum_posts");
		idleUntil("the post sent", () -> posts.length() == 3);
		JSONObject posted = posts.getJSONObject(2);
		assertEquals("化疗后掉发怎么办", posted.getString("forum_title"));
		// uid 1 is the signed-in user, and fimgs is a JSON array string with one entry per photo.
		assertEquals("1", posted.getString("uid"));
		assertEquals(2, new JSONArray(posted.getString("fimgs")).length());
		awaitToast("发送成功");
		// the screen stays responsive and closes two seconds after the message
		assertFalse(send.isFinishing());
		// Advancing the main looper by two seconds runs the delayed close, after which Bimp's
		// selection must be empty again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(send.isFinishing());
		assertTrue(Bimp.tempSelectBitmap.isEmpty());
	}
}

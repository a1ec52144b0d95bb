/*
 * Checks the group chat screen for a team. After sign-in, the screen opens for group g1001 and
 * waits for three members in its params map. It then sends one text, one camera photo and one
 * held-to-record voice clip, and checks the order and types of the three messages in the chat
 * conversation. Tapping the photo must open the image pager with the local file. The second test
 * opens the screen without signing in, and the chat login is expected to be refused.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.velrerel.laohu.ChatTestBase;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.entity.GroupMemberInfo;
import com.velrerel.laohu.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Asking my team in its group chat by text, camera photo and a held-to-record voice clip. */
public class TeamAskTest extends ChatTestBase {

	/**
	 * Both tests open the same group id, which is also the key the conversation lookup uses later.
	 */
	private TeamAskActivity open() {
		Intent intent = new Intent(app, TeamAskActivity.class).putExtra("groupId", "g1001");
		return open(TeamAskActivity.class, intent);
	}

	/**
	 * Creates the parent directories and then an empty file at that path; only the file's
	 * existence is supplied, its content stays zero bytes.
	 */
	private static void write(File file) throws IOException {
		file.getParentFile().mkdirs();
		new FileOutputStream(file).close();
	}

	@Test
	public void textPhotoAndVoiceGoToTheGroupWithTheMembersKnown() throws Exception {
		signIn();
		TeamAskActivity screen = open();
		// params is filled in the background, so the test waits for it; entries are keyed by
		// member strings such as the one looked up below.
		idleUntil("the members", () -> screen.params.size() == 3);
		assertTrue(EMChatManager.getInstance().isConnected());
		assertEquals("13800000001|abc123",
				SunsApplication.getInstance().getUsername() + "|" + SunsApplication.getInstance().getPassword());
		assertEquals("http://127.0.0.1:18089/files/chat_doctor_avatar.png",
				((GroupMemberInfo) screen.params.get("d1370000101")).getUser_img());

		((EditText) screen.findViewById(R.id.messageInput)).setText("术后可以运动吗");
		screen.findViewById(R.id.sendButton).performClick();

		// Storage is reported mounted before the camera tap; the camera intent's EXTRA_OUTPUT then
		// gives the path the test writes to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		screen.findViewById(R.id.cameraButton).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// No camera runs, so the file at EXTRA_OUTPUT is created by hand before the OK result is
		// delivered back to the screen.
		write(new File(photo.getPath()));
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);

		screen.findViewById(R.id.voiceButton).performClick();
		View hold = screen.findViewById(R.id.voicePanel);
		// Pressing down on the voice panel starts recording, and voicePath names the clip inside
		// the sound directory.
		hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The shadow MediaRecorder writes nothing: the clip it would have recorded.
		write(new File(StorageUtils.getSoundDir() + "/" + screen.voicePath));
		// The real one-second-plus sleep gives the clip the length of 1 checked below; idling the
		// main looper then runs the work the recorder posted, after which pictureView has a
		// background.
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(screen.pictureView.getBackground());
		// Lifting the finger ends the recording and sends the voice message.
		hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

		List<EMMessage> sent = EMChatManager.getInstance().getConversation("g1001").getAllMessages();
		// The wait also requires the chat manager to know the third message by id, so it covers
		// the voice send finishing.
		idleUntil("three messages", () -> sent.size() == 3 && EMChatManager.getInstance().getMessage(sent.get(2).getMsgId()) != null);
		assertEquals(EMMessage.Type.TXT, sent.get(0).getType());
		assertEquals(EMMessage.Type.IMAGE, sent.get(1).getType());
		assertEquals(EMMessage.ChatType.GroupChat, sent.get(2).getChatType());
		assertEquals(1, ((VoiceMessageBody) sent.get(2).getBody()).getLength());
		ListView list = screen.findViewById(R.id.messageList);
		assertEquals(3, list.getAdapter().getCount());

		// The camera intent started earlier is cleared, so the next started activity read below is
		// the one the photo tap opens.
		shadowOf(app).clearNextStartedActivities();
		// Row 1 is the photo message; its view is built straight from the adapter, so no layout
		// pass is needed.
		list.getAdapter().getView(1, null, list).findViewById(R.id.chat_image).performClick();
		Intent pager = shadowOf(app).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		// The pager receives a one-element list holding the photo's local file URI.
		assertEquals("[file://" + photo.getPath() + "]", String.valueOf(pager.getSerializableExtra("image_urls")));
	}

	@Test
	public void aRefusedChatLoginLeavesTheChatClosed() {
		// signIn is not called here, so the chat login is refused; after idling, the screen is not
		// connected and no message adapter is ever set.
		TeamAskActivity screen = open();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(EMChatManager.getInstance().isConnected());
		assertNull(((ListView) screen.findViewById(R.id.messageList)).getAdapter());
	}
}

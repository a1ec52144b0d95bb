/*
 * Feeds messages into the chat manager as if they came from the chat service and checks where each
 * one ends up. A message ends up either in notification 100, with the intent held by its content
 * PendingIntent, or in the message list of the chat screen in front. Each test opens the main
 * screen first.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.velrerel.laohu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A chat message goes to its chat screen when that is in front, else to a notification that opens it. */
public class ChatNotificationTest extends MainScreenTestBase {

	/**
	 * Sends one text message of the given chat type and reads notification 100 and its intent. It
	 * then cancels all notifications, so the next call in the same test finds a new one rather
	 * than this one.
	 */
	private Intent notificationTarget(EMMessage.ChatType type, String from, String to) {
		EMChatManager.getInstance().receiveMessage(app, EMMessage.Type.TXT, type, from, to, new TextMessageBody("您好"));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		idleUntil("the notification", () -> shadowOf(manager).getNotification(100) != null);
		Notification notification = shadowOf(manager).getNotification(100);
		manager.cancelAll();
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void groupAndSingleMessagesOpenTheirChats() {
		openMainScreen();
		// A group message leads to TeamAskActivity with the group id, and a one-to-one message
		// leads to FreeConsultationActivity with the sender as otherId.
		Intent team = notificationTarget(EMMessage.ChatType.GroupChat, "d13900000002", "group1");
		assertEquals(TeamAskActivity.class.getName(), team.getComponent().getClassName());
		assertEquals("group1", team.getStringExtra("groupId"));

		Intent single = notificationTarget(EMMessage.ChatType.Chat, "d13900000002", "13800000001");
		assertEquals(FreeConsultationActivity.class.getName(), single.getComponent().getClassName());
		assertEquals("d13900000002", single.getStringExtra("otherId"));
	}

	@Test
	public void aMessageForTheTeamChatInFrontShowsThereWithoutANotification() {
		openMainScreen();
		// setup takes the chat screen through create, start and resume, so it is the screen in
		// front for group g1001 when the message arrives.
		ActivityController<TeamAskActivity> chat = Robolectric.buildActivity(TeamAskActivity.class,
				new Intent(app, TeamAskActivity.class).putExtra("groupId", "g1001")).setup();
		ListView messages = chat.get().findViewById(R.id.messageList);
		// The row count before the message, so exactly one more row is expected afterwards.
		int shown = messages.getAdapter().getCount();
		EMChatManager.getInstance().receiveMessage(app, EMMessage.Type.TXT, EMMessage.ChatType.GroupChat, "d13700000101", "g1001",
				new TextMessageBody("请按时服药"));
		idleUntil("the message in the chat", () -> messages.getAdapter().getCount() == shown + 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(shadowOf(manager).getNotification(100));
		chat.pause();
	}
}

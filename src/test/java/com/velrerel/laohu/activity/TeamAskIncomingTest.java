package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.velrerel.laohu.ChatTestBase;
import com.velrerel.laohu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J14: a team doctor's message arrives in the open group chat, through the main screen's chat message receiver. */
public class TeamAskIncomingTest extends ChatTestBase {

	@Test
	public void aDoctorsMessageShowsInTheOpenGroupChat() {
		signIn();
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent intent = new Intent(app, TeamAskActivity.class).putExtra("groupId", "g1001");
		TeamAskActivity screen = Robolectric.buildActivity(TeamAskActivity.class, intent).setup().get();
		idleUntil("the members", () -> screen.params.size() == 3);

		EMChatManager.getInstance().receiveMessage(app, EMMessage.Type.TXT, EMMessage.ChatType.GroupChat,
				"d1370000101", "g1001", new TextMessageBody("术后两周可以散步"));
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = screen.findViewById(R.id.messageList);
		assertEquals(1, list.getAdapter().getCount());
		TextView text = list.getAdapter().getView(0, null, list).findViewById(R.id.message_content);
		assertEquals("术后两周可以散步", text.getText().toString());
	}
}

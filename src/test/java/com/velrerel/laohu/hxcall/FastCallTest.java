/*
 * Starts the call screen for doctor 101 after signing in and logging in to chat, places a call,
 * and lets 70 s pass on the looper's clock. It then hangs up and checks that the server charged
 * two minutes. Finally it destroys the screen and checks that its incoming-call receiver and its
 * call-state listener are gone.
 */
package com.velrerel.laohu.hxcall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.ChatTestBase;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.DoctorDetailInfo;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** A voice call to a team doctor, charged per started minute. The call screen reads Robolectric's clock (robolectric.properties), so the call can last 70 s. */
public class FastCallTest extends ChatTestBase {

	@Test
	public void aSeventySecondCallTakesTwoMinutesOffOnTheServer() throws Exception {
		signIn();
		logInToChat();
		Intent intent = new Intent(app, FastCallActivity.class)
				.putExtra("doc_info", new DoctorDetailInfo(server.find("doctors", "id", "101")));
		FastCallActivity screen = start(FastCallActivity.class, intent);
		TextView remaining = screen.findViewById(R.id.tv_remaining_time);
		idleUntil("this month's minutes", () -> "当前通话时长剩余 30 分钟".contentEquals(remaining.getText()));

		Button call = screen.findViewById(R.id.call_process);
		call.performClick();
		// Runs the call states that the chat manager posts to the main looper. After that the
		// button shows its in-call text and the timer is visible.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("挂断", call.getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.chronometer).getVisibility());

		// 70 s counts as two started minutes, so 30 minutes left becomes 28.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
		call.performClick();
		idleUntil("the charge", () -> "28".equals(server.find("call_minutes", "user_id", "1").optString("videotime")));
		assertEquals("当前通话时长剩余 28 分钟", remaining.getText().toString());
		assertEquals("通话结束", text(screen, R.id.tv_status));
		assertEquals("拨打", call.getText().toString());

		// leaving the screen lets go of its incoming-call receiver and its call listener
		String incoming = EMChatManager.getInstance().getIncomingCallBroadcastAction();
		// Reads the chat manager's private callListeners list by reflection, to count the
		// listeners before and after destroy.
		List<?> listeners = (List<?>) field("callListeners").get(EMChatManager.getInstance());
		int listening = listeners.size();
		assertEquals(1, receivers(incoming));
		destroy(screen);
		assertEquals(0, receivers(incoming));
		assertEquals(listening - 1, listeners.size());
	}
}

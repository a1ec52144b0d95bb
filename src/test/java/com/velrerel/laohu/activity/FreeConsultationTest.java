/*
 * Plays out a full free consultation across FreeConsultationActivity and EvaluateActivity. The
 * doctor's side is acted by editing the free_consultations row and by pushing messages into the
 * chat manager. The checks follow the request row, the doctor shown on screen, the rating row in
 * evaluations and the messages kept in the doctor's conversation. Last comes the code that the
 * init call returns afterwards.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A free one-to-one consultation with a doctor, then rating the doctor, which ends it. */
public class FreeConsultationTest extends MainScreenTestBase {

	@Test
	public void aUserWithNoneAsksChatsWithTheDoctorRatesHimAndIsOfferedANewOne() throws Exception {
		openMainScreen();
		FreeConsultationActivity chat = open(FreeConsultationActivity.class, consultation);
		// Runs the main looper so the screen's start-up work is done before submit is tapped.
		shadowOf(chat.getMainLooper()).idle();
		// Submitting asks for a doctor: the submit button hides, the waiting view shows, and the
		// request row gets status 1.
		chat.findViewById(R.id.submit_btn).performClick();
		idleUntil("the waiting view", () -> chat.findViewById(R.id.waiting_text).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, chat.findViewById(R.id.submit_btn).getVisibility());
		((EditText) chat.findViewById(R.id.edittext)).setText("在吗");
		chat.findViewById(R.id.send_btn).performClick();
		assertEquals("还没有开始寻找医生或者正在排队中！", ShadowToast.getTextOfLatestToast());
		JSONObject request = server.table("free_consultations").getJSONObject(0);
		assertEquals("1|1|test|1", request.optString("user_id") + "|" + request.optString("illness_type") + "|"
				+ request.optString("content") + "|" + request.optString("status"));

		// A doctor takes the request (the doctors' side of the server) and writes to the user.
		request.put("status", "2").put("telphone", "1370000101");
		EMChatManager.getInstance().receiveMessage(app, EMMessage.Type.TXT, EMMessage.ChatType.Chat, "d1370000101",
				"13800000001", new TextMessageBody("您好"));
		idleUntil("the doctor and the chat", () -> chat.doctorInfo != null);
		assertEquals("李明", text(chat, R.id.doctor_name));
		((EditText) chat.findViewById(R.id.edittext)).setText("最近总是咳嗽");
		chat.findViewById(R.id.send_btn).performClick();

		chat.findViewById(R.id.lh_right_text).performClick();
		Intent rate = shadowOf(app).getNextStartedActivity();
		EvaluateActivity evaluate = open(EvaluateActivity.class, rate);
		((RadioButton) evaluate.findViewById(R.id.rating_three_radio)).setChecked(true);
		((EditText) evaluate.findViewById(R.id.evaluate_content_edit)).setText("很耐心");
		evaluate.findViewById(R.id.submit_text).performClick();
		idleUntil("the result dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		JSONObject rating = server.table("evaluations").optJSONObject(0);
		assertEquals("101|1|很耐心|3", rating.optString("doctor_id") + "|" + rating.optString("user_id") + "|"
				+ rating.optString("content") + "|" + rating.optString("grade"));

		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		// The conversation is keyed by the doctor's chat id. It must end with three messages: the
		// doctor's greeting, the user's question, and the closing message sent once the rating
		// dialog is dismissed.
		List<EMMessage> sent = EMChatManager.getInstance().getConversation("d1370000101").getAllMessages();
		idleUntil("the closing message", () -> sent.size() == 3);
		assertEquals("最近总是咳嗽", ((TextMessageBody) sent.get(1).getBody()).getMessage());
		assertEquals("本次会话已经结束，谢谢", ((TextMessageBody) sent.get(2).getBody()).getMessage());
		assertTrue(chat.isFinishing() && evaluate.isFinishing());

		String[] status = new String[1];
		// Calls the init endpoint directly and keeps its code. The expected 3 is the state
		// asserted after the rating, the one the test name ties to being offered a new
		// consultation.
		ApiRequests.getInitInfo(app, response -> status[0] = JsonUtils.getStringFromJson(response, "code"));
		idleUntil("the home's next consultation state", () -> status[0] != null);
		assertEquals("3", status[0]);
	}
}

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
import com.velrerel.laohu.ChatTestBase;
import com.velrerel.laohu.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** J17: a free one-to-one consultation with a doctor, then rating the doctor. */
public class FreeConsultationTest extends ChatTestBase {

	private FreeConsultationActivity open(String status) {
		signIn();
		Intent intent = new Intent(app, FreeConsultationActivity.class).putExtra("status", status)
				.putExtra("otherId", "d1370000101");
		return open(FreeConsultationActivity.class, intent);
	}

	@Test
	public void chatWithTheDoctorThenRateHimAndTheSessionEnds() {
		FreeConsultationActivity chat = open("2");
		idleUntil("the doctor and the chat", () -> chat.doctorInfo != null && EMChatManager.getInstance().isConnected());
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
		List<EMMessage> sent = EMChatManager.getInstance().getConversation("d1370000101").getAllMessages();
		idleUntil("the closing message", () -> sent.size() == 2);
		assertEquals("最近总是咳嗽", ((TextMessageBody) sent.get(0).getBody()).getMessage());
		assertEquals("本次会话已经结束，谢谢", ((TextMessageBody) sent.get(1).getBody()).getMessage());
		assertTrue(chat.isFinishing() && evaluate.isFinishing());
	}

	@Test
	public void withNoDoctorYetTheRequestIsSubmittedAndTheScreenWaits() {
		FreeConsultationActivity chat = open("3");
		shadowOf(chat.getMainLooper()).idle();
		chat.findViewById(R.id.submit_btn).performClick();
		idleUntil("the waiting view", () -> chat.findViewById(R.id.waiting_text).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, chat.findViewById(R.id.submit_btn).getVisibility());
		JSONObject request = server.table("free_consultations").optJSONObject(0);
		assertEquals("1|1|test", request.optString("user_id") + "|" + request.optString("illness_type") + "|"
				+ request.optString("content"));
	}
}

/*
 * When the evaluation dialog is dismissed, sends a closing text message to the doctor's chat
 * account in the background, then finishes FreeConsultationActivity and this activity.
 */
package com.velrerel.laohu.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.os.AsyncTask;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.velrerel.laohu.application.base.ActivityManager2;

class EvaluateDismissListener implements OnDismissListener {
	final EvaluateActivity activity;

	EvaluateDismissListener(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		EMMessage message = EMMessage
				.createSendMessage(EMMessage.Type.TXT);
		TextMessageBody body = new TextMessageBody("本次会话已经结束，谢谢");
		message.addBody(body);
		// The receipt is the doctor's phone number prefixed with d, so a number 12345 gives
		// d12345.
		message.setReceipt(String.format("d%s",
				activity.doctorInfo.getTelphone()));
		// Sending runs on the thread-pool executor, so the dismissal does not wait for the
		// network. The outcome comes back through EvaluateSendTask's progress updates.
		new EvaluateSendTask(activity, message).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
		ActivityManager2.getInstance().finishActivity(
				FreeConsultationActivity.class);
		activity.finish();
	}
}

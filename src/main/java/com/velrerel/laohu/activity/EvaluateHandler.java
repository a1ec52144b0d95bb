/*
 * Handler for the evaluation screen. Code 1001 clears the comment box and shows the result dialog,
 * and code 1002 shows a submit failure.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class EvaluateHandler extends Handler {
	final EvaluateActivity activity;

	EvaluateHandler(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.contentEdit.setText("");
			activity.showResultDialog();
			break;
		case 1002:
			activity.showMessage("提交失败");
			break;
		}
	}
}

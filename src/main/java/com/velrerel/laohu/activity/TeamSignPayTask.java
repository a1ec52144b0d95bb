/*
 * Runs the blocking Alipay pay call for the given order string and posts the raw result to the
 * activity handler as message 1. It has to run off the main thread because pay waits until the
 * payment ends.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class TeamSignPayTask implements Runnable {

	final TeamSignActivity activity;

	private final String orderInfo;

	TeamSignPayTask(TeamSignActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		String result = new PayTask(activity)
				.pay(orderInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}

/*
 * Runs a payment request for the given order string through the SDK task. The returned result
 * string goes to the recharge activity's handler as message 1, where RechargeHandler reads its
 * status.
 */
package com.velrerel.laohu.activity;

import android.os.Message;

class AlipayRunnable implements Runnable {
	final LeftMenuMyRechargeActivity activity;
	private final String orderInfo;

	AlipayRunnable(LeftMenuMyRechargeActivity leftmenumyrechargeactivity, String sOrderInfo) {
		activity = leftmenumyrechargeactivity;
		orderInfo = sOrderInfo;
	}

	public void run() {
		com.alipay.sdk.app.b_2 alipayTask = new com.alipay.sdk.app.b_2(activity);
		String result = alipayTask.a(orderInfo);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}

/*
 * Handles messages for the recharge screen. Code 4 starts payment, 1 receives the payment result
 * string from AlipayRunnable, 2 binds recharge info, and 3 shows the notice text held in
 * message.obj.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.security.PayResult;
import com.velrerel.laohu.utils.DialogUtils;

class RechargeHandler extends Handler {
	final LeftMenuMyRechargeActivity activity;

	RechargeHandler(LeftMenuMyRechargeActivity leftmenumyrechargeactivity) {
		activity = leftmenumyrechargeactivity;
	}

	public void handleMessage(Message message) {
		String resultInfo;
		switch (message.what) {
		case 1: // 支付宝支付回复
			PayResult payresult = new PayResult((String) message.obj);
			resultInfo = payresult.getResultStatus();
			String resultStatus = resultInfo;
			// Status 9000 is the success branch. A loading dialog is shown and the result is
			// reported to the server with order number, pay type and channel.
			// RechargeUpdateCallback later closes that dialog and updates the balance.
			if (TextUtils.equals(resultStatus, "9000")) {
				activity.loadingDialog = DialogUtils.createLoadingDialog(activity.context, "更新数据中");
				activity.loadingDialog.show();
				ApiRequests.updateRechargeResult(activity.context, activity.userInfo.getId(), activity.payInfo.getOrder_sn(), activity.payType, activity.payInfo.getId(), activity.payInfo.getType(), activity.channel, "", new RechargeUpdateCallback(activity));
				Toast.makeText(activity.context, "支付成功", 0).show();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(activity.context, "支付结果确认中", 0).show();
			} else {
				Toast.makeText(activity.context, "支付失败", 0).show();
			}
			break;
		case 2:
			activity.bindRechargeInfos();
			break;
		case 3:
			String msg = (String) message.obj;
			activity.showNotice(msg);
			break;
		case 4:
			activity.startPay();
			break;
		}

	}
}

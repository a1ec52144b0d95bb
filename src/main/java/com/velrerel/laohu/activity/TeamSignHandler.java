/*
 * Routes payment events for the team-sign screen on the handler's thread. Message 1 carries the
 * Alipay result string from TeamSignPayTask, 3 passes a string to onPayResult, and 4 starts an
 * Alipay payment. On status 9000 it opens a loading dialog and sends the order, method, channel
 * and term to the server through updatePayState.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.security.PayResult;
import com.velrerel.laohu.utils.DialogUtils;

class TeamSignHandler extends Handler {

	final TeamSignActivity activity;

	TeamSignHandler(TeamSignActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {

			PayResult payResult = new PayResult((String) msg.obj);

			String resultStatus = payResult.getResultStatus();

			// Only 9000 triggers the server update. 8000 shows the confirming toast without
			// updating, and every other status, including null, counts as failed.
			if (TextUtils.equals(resultStatus, "9000")) {
				// 同步数据,成功之后关闭
				activity.loadingDialog = DialogUtils
						.createLoadingDialog(activity.context, "正在更新数据");
				// The dialog is shown before the request so that TeamSignUpdateCallback can
				// dismiss it when the reply arrives.
				activity.loadingDialog.show();
				ApiRequests.updatePayState(activity.context,
						activity.userInfo.getId(), activity.orderSn,
						activity.payMethod, activity.logId,
						activity.type + "", activity.payChannel,
						activity.months + "", new TeamSignUpdateCallback(
								activity));
				Toast.makeText(activity.context, "支付成功", Toast.LENGTH_SHORT)
						.show();
			} else {

				// 判断resultStatus 为非“9000”则代表可能支付失败
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity.context, "支付结果确认中", Toast.LENGTH_SHORT)
							.show();

				} else {
					// 其他值就可以判断为支付失败
					Toast.makeText(activity.context, "支付失败", Toast.LENGTH_SHORT)
							.show();

				}
			}
			break;
		}

		case 3:
			String msp = (String) msg.obj;
			activity.onPayResult(msp);

			break;

		case 4:
			activity.startAlipayPay();
			break;
		default:
			break;
		}
	}

}

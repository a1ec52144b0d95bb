/*
 * Handles the server reply after a successful payment has been reported. It closes the loading
 * dialog, adds the amount in the reply to the cached balance, saves the user info and returns to
 * MainActivity.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;

class RechargeUpdateCallback implements HttpCallback {
	final LeftMenuMyRechargeActivity activity;

	RechargeUpdateCallback(LeftMenuMyRechargeActivity leftmenumyrechargeactivity) {
		activity = leftmenumyrechargeactivity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		String code;
		try {
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			activity.showToast("连接服务器失败");
			return;
		}
		// Codes other than 1 leave the balance and the screen unchanged.
		if (code.equals("1")) {
			String data = JsonUtils.getStringFromJson(response, "data");
			String money = "0.00";
			try {
				JSONArray balanceArray = new JSONArray(data);
				float originMoney = Float.parseFloat(activity.userInfo.getMoney());
				// The first element of data is the recharged amount as a string; for example, a
				// balance of 10.5 plus 20 gives 30.5.
				float changeMoney = Float.parseFloat((String) balanceArray.get(0));
				money = String.valueOf(originMoney + changeMoney);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			activity.userInfo.setMoney(money);
			DataHelper.saveUserInfo(activity.context, activity.userInfo);

			activity.showToast("更新数据成功");
			ActivityHelper.gotoNextActivity(activity.context, MainActivity.class, null);
		}
		
	}
}

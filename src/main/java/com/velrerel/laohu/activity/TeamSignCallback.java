/*
 * Handles the team-sign reply. Code 1 shows a success toast, closes the apply-record detail and
 * list screens through ActivityManager2, opens MainActivity with init_type set to
 * sign_team_success, and finishes this screen. Any other code shows a failure toast, and an
 * unreadable reply shows a connection toast.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.application.base.ActivityManager2;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class TeamSignCallback implements HttpCallback {

	final TeamSignActivity activity;

	TeamSignCallback(TeamSignActivity activity) {
		this.activity = activity;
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

			if (code.equals("1")) {
				activity.showToast("签约成功！");
				// 关闭之前的两个activity
				ActivityManager2.getInstance().finishActivity(ApplyRecordDetailActivity.class);
				ActivityManager2.getInstance().finishActivity(ApplyRecordActivity.class);
				HashMap<String, String> params=new HashMap<String, String>();;
				params.put("init_type", "sign_team_success");
				ActivityHelper.gotoNextActivity(activity.context,
						MainActivity.class,params);
				activity
				.finish();
				
			} else {
				activity.showToast("获取数据失败");
			}
		}

}

/*
 * UI-thread message hub for the unbind/login screen. Verification results (1006 to 1009) and login
 * errors (1013, 1015, 1016) clear the code field and show a toast. 1010 starts a code check. 1014
 * parses a successful login, and 1012 moves on to the chat login. Replies from VerifyCodeCallback
 * and BindResultCallback come back here.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.entity.community.AdvertInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class LoginUnbindHandler extends Handler {
	final PlatformLoginUnbindActivity activity;

	LoginUnbindHandler(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1005:
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("telNo", activity.phone);
			break;

		// Each verification failure clears the entered code before the toast, so the user has to
		// type a fresh one.
		case 1006:
			activity.clearVerifyCode();
			activity.showToastMsg("验证失败");
			break;
		case 1007:
			activity.clearVerifyCode();
			activity.showToastMsg("验证码错误");
			break;
		case 1008:
			activity.clearVerifyCode();
			activity.showToastMsg("您还没有获取验证码");
			break;
		case 1009:
			activity.clearVerifyCode();
			activity.showToastMsg("该手机号已经被注册了");
			break;
		case 1010:
			// VerifyCodeCallback answers with 1005 to 1008, which are handled in this same switch.
			ApiRequests.checkVerifyCode(activity.context, activity.verifyCode, activity.phone,
					new VerifyCodeCallback(activity));
			break;

		case 1012:
			activity.loginChat();
			break;

		case 1013:
			activity.showToastMsg("没有该账户");
			activity.clearVerifyCode();
			break;
		case 1014:
			// msg.obj holds the full login response forwarded by BindResultCallback.
			String json = (String) msg.obj;
			json = JsonUtils.getStringFromJson(json, "data");
			UserInfo userInfo = new UserInfo(json);
			// Sex, name and id are read from "data" before json is reassigned to the "advs" array.
			String sex = JsonUtils.getStringFromJson(json, "user_sex");
			String name = JsonUtils.getStringFromJson(json, "user_name");
			String userId = JsonUtils.getStringFromJson(json, "id");

			json = JsonUtils.getStringFromJson(json, "advs");
			ArrayList<JSONObject> advList = JsonUtils.parseJsonArray(json);
			ArrayList<AdvertInfo> advertlist = new ArrayList<AdvertInfo>();
			for (int i = 0; i < advList.size(); i++) {
				AdvertInfo advertInfo = new AdvertInfo();
				try {
					advertInfo.setId(advList.get(i).getString("id"));
					advertInfo.setTitle(advList.get(i).getString("title"));
					advertInfo.setCat_id(advList.get(i).getString("cat_id"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				advertlist.add(advertInfo);
			}
			userInfo.setAdvertInfoList(advertlist);
			// A profile with an empty name or sex "其他" counts as incomplete. The user is sent to
			// UserBaseInfoActivity with id, telNo and pwd instead of being logged in.
			if (TextUtils.isEmpty(name) || sex.equals("其他")) {

				activity.loginDialog.dismiss();
				param = new HashMap<String, String>();
				param.put("id", userId);
				param.put("telNo", activity.userName);
				param.put("pwd", activity.password);
				ActivityHelper.gotoNextActivity(activity,
						UserBaseInfoActivity.class, param);
			} else {
				// User info is saved before 1012 starts the chat login, so it is already stored
				// when chat begins.
				DataHelper.saveUserInfo(activity.context, userInfo);
				activity.resultHandler.sendEmptyMessage(1012);
			}
			break;
		case 1015:
			activity.showToastMsg("用户名或密码错误！");
			activity.clearVerifyCode();
			break;
		case 1016:
			activity.showToastMsg("账户名或密码错误，请核对后再试");
			activity.clearVerifyCode();
			break;
		}
	}

}

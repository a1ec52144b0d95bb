/*
 * Dispatches LoginActivity's UI work by message.what. Third-party results (1010 WeChat, 1012 QQ,
 * 1014 Weibo) call requestLogin with the platform id and type 0, 1 or 2. Their failure codes show
 * one toast. 1008 starts the WeChat token exchange, 1003 handles a successful login reply, and
 * 1001 starts the chat login. 1002, 1004 and 1005 toast and clear the password.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.qqlogin.QqLoginResult;
import com.velrerel.wechatlogin.WechatLoginHelper;

import java.util.HashMap;

/**
 * 
 * 
 * 登录的处理器（分了几个consts在用来判断是那种登录情况的时候；）
 *
 */
class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1010:
		    //微信登陆，得到信息，先请求登录；
			activity.requestLogin(activity.thirdPartyLoginHelper.getOpenid(), "0");
			break;
		case 1011: 
			activity.showToast("授权失败，请稍后再试");
			break;

		case 1012:	//QQ登录的处理；
			QqLoginResult qqloginresult = (QqLoginResult) message.obj;
			activity.requestLogin(qqloginresult.getOpenid(), "1");
			break;

		case 1013:
			activity.showToast("授权失败，请稍后再试");
			break;

		case 1014: 
			// For 1014 message.obj has to be an Oauth2AccessToken, and for 1012 a QqLoginResult;
			// otherwise the cast fails.
			Oauth2AccessToken weiboAuth = (Oauth2AccessToken)message.obj;
			activity.requestLogin(weiboAuth.getUid(), "2");
			break;

		case 1015:
			activity.showToast("授权失败，请稍后再试");
			break;

		case 1008:
			// The dialog is handed to AccessTokenCallback, which dismisses it when the reply
			// arrives; message.obj is sent as the request argument.
			Dialog dialog = com.velrerel.laohu.utils.DialogUtils.createLoadingDialog(activity.context, "请求数据中");
			dialog.setCancelable(false);
			dialog.show();
			WechatLoginHelper.requestAccessToken(message.obj.toString(), new AccessTokenCallback(this, dialog));
			break;

		case 1003: //正常的登录得到的界面回馈
			String data = JsonUtils.getStringFromJson((String) message.obj, "data");
			UserInfo userInfo = new UserInfo(data);
			// When username is empty, the phone and password from the reply fill it for the chat
			// login and profile screen.
			if (TextUtils.isEmpty(activity.username)) {
				activity.username = userInfo.getTelPhone();
				activity.password = userInfo.getPassword();
			}
			// An empty user name or sex 其他 sends the user to UserBaseInfoActivity with id, phone
			// and password instead of logging in.
			if (TextUtils.isEmpty(userInfo.getUserName()) || userInfo.getUserSex().equals("其他")) {
				// 手机号登录显示的是 progressDialog，三方登录显示的是 loadingDialog
				if (activity.progressDialog != null) activity.progressDialog.dismiss();
				if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
				HashMap pars = new HashMap();
				pars.put("id", userInfo.getId());
				pars.put("telNo", activity.username);
				pars.put("pwd", activity.password);
				ActivityHelper.gotoNextActivity(activity, UserBaseInfoActivity.class, pars);
			} else {
				// Only a complete profile is saved before 1001 starts the chat login.
				DataHelper.saveUserInfo(activity.context, userInfo);
				activity.loginHandler.sendEmptyMessage(1001);
			}
			break;

		case 1002: //没有该账户的回馈
			activity.showToast("没有该账户");
			activity.clearPassword();
			break;

		case 1004:
			activity.showToast("用户名或密码错误！");
			activity.clearPassword();
			break;

		case 1005:
			activity.showToast("账户名或密码错误，请核对后再试");
			activity.clearPassword();
			break;

		case 1001:
			activity.loginToChat();
			break;

		case 1006:	//绑定三方登录账号的界面；
			HashMap pars = new HashMap();
			pars.put("platform_id", activity.pendingPassword);
			pars.put("platform_value", activity.pendingUsername);
			ActivityHelper.gotoNextActivity(activity, PlatformLoginUnbindActivity.class, pars);
			break;

		}

	}
}

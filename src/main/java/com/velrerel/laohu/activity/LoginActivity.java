/*
 * Handles sign-in by username and password or through QQ, Weibo or WeChat helpers. The login
 * button validates the fields, saves the username in the "userinfo" preferences and calls
 * ApiRequests.login with a LoginCallback. A social button records which helper is in use in
 * loginType and starts that helper with loginHandler. onActivityResult later uses loginType to
 * pass the returned result to the QQ or Weibo SDK. loginToChat signs in to the chat service with
 * the current username and password, and requestLogin sends a second kind of login request with a
 * loading dialog.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.Md5Utils;
import com.velrerel.qqlogin.QqLoginHelper;
import com.velrerel.weibologin.WeiboLoginHelper;
import com.velrerel.wechatlogin.WechatLoginHelper;
import com.velrerel.wechatlogin.WechatTokenResponse;

public class LoginActivity extends BaseActivity
{
  private TextView registerText;
  private TextView forgotPasswordText;
  private Button loginButton;
  private EditText usernameEdit;
  private EditText passwordEdit;
  private ImageView qqLoginButton;
  private ImageView sinaLoginButton;
  private ImageView weChatLoginButton;
  /**
   * Empty until a social button is tapped; "0" marks WeChat, "1" QQ and "2" Weibo, and
   * onActivityResult branches on it.
   */
  private String loginType = "";
  /**
   * Set only by the Weibo button; it must still be held when the result comes back so
   * authorizeCallBack can be called on it.
   */
  private SsoHandler sinaWeiboAuth;
  String username;
  String password;
  Dialog progressDialog;
  private SharedPreferences preferences;
  private SharedPreferences.Editor preferencesEditor;

  @SuppressLint({"HandlerLeak"})
  Handler loginHandler = new LoginHandler(this);
  /**
   * Filled by requestLogin before its request is sent.
   */
  String pendingUsername;
  String pendingPassword;
  Dialog loadingDialog;
  WechatTokenResponse thirdPartyLoginHelper;

  final void loginToChat()
  {
    // Starts from the raw password so that, if hashing throws, the plain value is still sent.
    String pass = this.password;
    try
    {
      // A value of 32 or more characters is sent unchanged; anything shorter, e.g. a 6-character
      // password, is replaced by Md5Utils.md5 of it.
      if (pass.length() < 32)
        pass = Md5Utils.md5(this.password);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    EMChatManager.getInstance().login(this.username, pass, new ChatLoginCallback(this));
  }

  final void showToast(String msg)
  {
    runOnUiThread(new LoginToastRunnable(this, msg));
  }

  final void clearPassword()
  {
    this.passwordEdit.setText("");
  }

  final void requestLogin(String username, String password)
  {
    // Stored before the request goes out, so they are already set when any response arrives.
    this.pendingPassword = password;
    this.pendingUsername = username;
    this.loadingDialog = DialogUtils.createLoadingDialog(this.context, "获取数据中");
    this.loadingDialog.show();
    ApiRequests.requestLogin(this.context, username, password, new LoginResponseCallback(this));
  }

  public boolean validateInput(String username, String password)
  {
    boolean isFormatRight = false;
    // Checks stop at the first problem: an empty username is reported even if the password is also
    // empty. The 0 passed to makeText is Toast.LENGTH_SHORT.
    if (username.equals(""))
        Toast.makeText(this, "用户名不能为空", 0).show();
      else if (password.equals(""))
        Toast.makeText(this, "密码不能为空", 0).show();
       else
        isFormatRight = true;
 
    return isFormatRight;
  }

  public Context getCurrentContext()
  {
    return this;
  }

  public void initData()
  {
  }

  public void initListener()
  {
    this.registerText.setOnClickListener(this);
    this.forgotPasswordText.setOnClickListener(this);
    this.loginButton.setOnClickListener(this);
    this.qqLoginButton.setOnClickListener(this);
    this.weChatLoginButton.setOnClickListener(this);
    this.sinaLoginButton.setOnClickListener(this);
  }

  public void initView()
  {
    this.qqLoginButton = ((ImageView)findViewById(R.id.login_qq));
    this.sinaLoginButton = ((ImageView)findViewById(R.id.login_sina));
    this.weChatLoginButton = ((ImageView)findViewById(R.id.login_wechat));
    this.registerText = ((TextView)findViewById(R.id.login_register));
    this.forgotPasswordText = ((TextView)findViewById(R.id.login_forgot_password));
    this.usernameEdit = ((EditText)findViewById(R.id.login_username));
    this.passwordEdit = ((EditText)findViewById(R.id.login_password));
    this.loginButton = ((Button)findViewById(R.id.login_button));
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Results are routed by whichever social button was tapped last; for WeChat ("0") nothing is
    // forwarded here.
    if (this.loginType.equals("1"))
	{
      // The QQ result is dropped if the helper has no listener registered.
      if (QqLoginHelper.listener != null)
        Tencent.onActivityResultData(requestCode, resultCode, data, QqLoginHelper.listener);
    }
else if ((this.loginType.equals("2")) && (this.sinaWeiboAuth != null)) {
      // Weibo results are forwarded only if the tapped button created an SSO handler.
      this.sinaWeiboAuth.authorizeCallBack(requestCode, resultCode, data);
    }
  }

  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.login_sina:
      this.loginType = "2";
      // The handler returned by the helper is kept for onActivityResult.
      this.sinaWeiboAuth = WeiboLoginHelper.login(this, this.loginHandler);
      break;
    case R.id.login_forgot_password:
      ActivityHelper.gotoNextActivity(this, FindpasswordActivity.class, null);
      break;
    case R.id.login_button:
      this.username = this.usernameEdit.getText().toString();
      this.password = this.passwordEdit.getText().toString();
      if (validateInput(this.username, this.password))
      {
        this.progressDialog = DialogUtils.createLoadingDialog(this, "登陆中,请稍后...");
        this.progressDialog.show();
        // The username is saved before the request, so it stays in preferences even if the login
        // then fails.
        this.preferences = getSharedPreferences("userinfo", 0);
        this.preferencesEditor = this.preferences.edit();
        this.preferencesEditor.putString("userName", this.username);
        this.preferencesEditor.commit();
        // Uses the fields just read from the boxes; loginToChat later reads these same username
        // and password fields.
        ApiRequests.login(this, this.username, this.password, new LoginCallback(this));
      }
      break;
    case R.id.login_wechat:
      this.loginType = "0";
      // The helper is registered before wxApi is checked, because the install check goes through
      // wxApi.
      WechatLoginHelper.register(this.context);
      if (WechatLoginHelper.wxApi.isWXAppInstalled())
        WechatLoginHelper.login(this.loginHandler);
	  else
        showToast("对不起，您手机上没有安装微信");

		break;
	  case R.id.login_qq:
		this.loginType = "1";
		QqLoginHelper.login(this, this.loginHandler);
		break;
	  case R.id.login_register:
		ActivityHelper.gotoNextActivity(this, RegistrationTwoActivity.class, null);
		break;
	}
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // Set before super.onCreate, so the value is already in place while the base class's onCreate
    // runs.
    this.isAlph = false;
    super.onCreate(savedInstanceState);
    // Set after the base setup, unlike isAlph.
    this.isDoubleClickExit = true;
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  public int setCurrentActivityResource()
  {
    return R.layout.login_activity;
  }

  public void onPause() {
    super.onPause();
    // Ends the analytics page session that onResume starts.
    MobclickAgent.onPageEnd("LoginActivity");
    MobclickAgent.onPause(this);
  }

  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("LoginActivity");
    MobclickAgent.onResume(this);
  }
}

/*
 * Handles a server check reply for MainActivity. It closes the dialog, maps code "1" to flag 9 and
 * "0" to flag 10, then sends flag to the activity's handler as the message code. An unreadable
 * reply shows an error and sends nothing.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class ServerCheckCallback
  implements HttpCallback
{
  final MainActivity activity;
  private final Dialog dialog;

  ServerCheckCallback(MainActivity paramMainActivity, Dialog paramDialog)
  {
    this.activity = paramMainActivity;
    this.dialog = paramDialog;
  }

  @Override
  public void onResponse(String paramString)
  {
    this.dialog.dismiss();
    String str;
    try
    {
      str = JsonUtils.getStringFromJson(paramString, "code");
    }
    catch (Exception localException)
    {
      this.activity.showMessage("访问服务器失败");
      return;
    }
    // Any other code shows an error but leaves flag unchanged, so the previous value is sent
    // again; with flag 9 from an earlier call and code "2", message 9 repeats.
    if (str.equals("1"))
      this.activity.flag = 9;
    else if (str.equals("0"))
      this.activity.flag = 10;
    else
      this.activity.showMessage("未知错误");
    this.activity.handler.sendEmptyMessage(this.activity.flag);
  }
}

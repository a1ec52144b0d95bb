/*
 * Handles the server reply to an avatar change for MainActivity. It closes the waiting dialog,
 * then reads the reply's code. On code "1" it passes the first entry of the data array to the
 * activity's handler as message 3. Any other code, or a reply whose code cannot be read, shows an
 * error through showMessage.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.os.Message;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;

class AvatarUploadCallback
  implements HttpCallback
{
  final MainActivity activity;
  private final Dialog dialog;

  AvatarUploadCallback(MainActivity paramMainActivity, Dialog paramDialog)
  {
    this.activity = paramMainActivity;
    this.dialog = paramDialog;
  }

  @Override
  public void onResponse(String paramString)
  {
    // The dialog is dismissed before any parsing so that it closes on every outcome, including a
    // failed read of code.
    this.dialog.dismiss();
    String str1;
    try
    {
      str1 = JsonUtils.getStringFromJson(paramString, "code");
    }
    catch (Exception localException)
    {
      this.activity.showMessage("连接服务器失败");
      return;
    }
    if (str1.equals("1"))
    {
      String str4 = JsonUtils.getStringFromJson(paramString, "data");
      String str5 = "";
      // If data is not a JSON array, str5 stays empty and message 3 is still sent with "" as its
      // payload; for data ["a.jpg"] the payload is "a.jpg".
      try
      {
        JSONArray localJSONArray = new JSONArray(str4);
        str5 = (String)localJSONArray.get(0);
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      Message localMessage = this.activity.handler.obtainMessage();
      localMessage.what = 3;
      localMessage.obj = str5;
      this.activity.handler.sendMessage(localMessage);
    }
    else
    {
      this.activity.showMessage("更换头像失败");
    }
  }
}

/*
 * Fills MainActivity.versionInfo from a version reply and then sends message 6 to the activity's
 * handler. An unreadable reply or any code other than "1" does nothing at all.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.VersionInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VersionInfoCallback2
  implements HttpCallback
{
  final MainActivity activity;

  VersionInfoCallback2(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onResponse(String paramString)
  {
    String str;
    try
    {
      str = JsonUtils.getStringFromJson(paramString, "code");
    }
    catch (Exception localException)
    {
      return;
    }
    if (str.equals("1"))
    {
      String str2 = JsonUtils.getStringFromJson(paramString, "data");
      try
      {
        JSONObject localJSONObject = new JSONObject(str2);
        // versionInfo is replaced before its fields are filled. If a key is missing, the
        // JSONException stops the filling, the later fields stay unset, and message 6 is still
        // sent. For example, a reply lacking "content" leaves content and addtime unset.
        this.activity.versionInfo = new VersionInfo();
        this.activity.versionInfo.setId(localJSONObject.getString("id"));
        this.activity.versionInfo.setName(localJSONObject.getString("name"));
        this.activity.versionInfo.setVersion(localJSONObject.getString("version"));
        this.activity.versionInfo.setDownloadurl(localJSONObject.getString("downloadurl"));
        this.activity.versionInfo.setContent(localJSONObject.getString("content"));
        this.activity.versionInfo.setAddtime(localJSONObject.getString("addtime"));
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      this.activity.handler.sendEmptyMessage(6);
    }
  }
}

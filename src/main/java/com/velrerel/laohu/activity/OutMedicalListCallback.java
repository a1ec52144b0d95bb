/*
 * Handles the overseas-care list reply for OutMedicalActivity and closes the progress dialog
 * first. On code "1" it replaces sourceItems with the parsed entries and sends message 1000, so
 * that OutMedicalHandler refreshes the list.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.OutMedicalInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class OutMedicalListCallback
  implements HttpCallback
{
  final OutMedicalActivity activity;

  OutMedicalListCallback(OutMedicalActivity paramOutMedicalActivity)
  {
    this.activity = paramOutMedicalActivity;
  }

  @Override
  public void onResponse(String paramString)
  {
    this.activity.progressDialog.dismiss();
    String str1;
    try
    {
      str1 = JsonUtils.getStringFromJson(paramString, "code");
    }
    catch (Exception localException)
    {
      this.activity.showMessage("访问服务器失败");
      return;
    }
    if (str1.equals("1"))
    {
      this.activity.sourceItems.clear();
      String str2 = JsonUtils.getStringFromJson(paramString, "data");
      ArrayList localArrayList = JsonUtils.parseJsonArray(str2);
      // A null or empty data array leaves sourceItems empty, and message 1000 is still sent, so
      // the screen shows no entries.
      if ((localArrayList != null) && (localArrayList.size() > 0))
        for (int i = 0; i < localArrayList.size(); i++)
        {
          OutMedicalInfo localOutMedicalInfo = new OutMedicalInfo((JSONObject)localArrayList.get(i));
          this.activity.sourceItems.add(localOutMedicalInfo);
        }
      this.activity.handler.sendEmptyMessage(1000);
      return;
    }
    // Any code other than "1" leaves sourceItems and the list as they were.
    this.activity.showMessage("获取数据失败");
  }
}

/*
 * Handles the illness record reply for MyIllnessInfoActivity and closes the loading dialog first.
 * On code "1" it adds each record to recordList and sends message 1000. On "2" it shows a notice
 * and finishes the activity. Any other code is shown inside an error message.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.MyIllnessRecordInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class MyIllnessInfoCallback
  implements HttpCallback
{
  final MyIllnessInfoActivity activity;

  MyIllnessInfoCallback(MyIllnessInfoActivity paramMyIllnessInfoActivity)
  {
    this.activity = paramMyIllnessInfoActivity;
  }

  @Override
  public void onResponse(String paramString)
  {
    this.activity.loadingDialog.dismiss();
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
      String str3 = JsonUtils.getStringFromJson(paramString, "data");
      ArrayList localArrayList = JsonUtils.parseJsonArray(str3);
      // recordList is not cleared first, so a repeated reply appends duplicates. Each record's
      // detail is overwritten with its index, so the third record gets "编号2".
      for (int i = 0; i < localArrayList.size(); i++)
      {
        MyIllnessRecordInfo localMyIllnessRecordInfo = new MyIllnessRecordInfo((JSONObject)localArrayList.get(i));
        localMyIllnessRecordInfo.setIllnessDetail("编号" + i);
        this.activity.recordList.add(localMyIllnessRecordInfo);
      }
      this.activity.handler.sendEmptyMessage(1000);
      return;
    }
    if (str1.equals("2"))
    {
      this.activity.showMessage("还没有生成您的病例卡的");
      this.activity.finish();
      return;
    }
    String str2 = str1;
    // For code "3" the message reads "获取失败!ErrorCode=[3]".
    this.activity.showMessage("获取失败!ErrorCode=[" + str2 + "]");
  }
}

/*
 * Runs IllnessRecordActivity's UI updates selected by message code. Code 1011 adds the saved
 * record, 1008 refreshes the remaining-upload hint, and 1010 replaces the history adapter's
 * contents with recordList.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class IllnessRecordHandler extends Handler {

    final IllnessRecordActivity activity;

    IllnessRecordHandler(final IllnessRecordActivity illnessRecordActivity) {
        activity = illnessRecordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1011://保存成功
                activity.addRecord();
                break;
            case 1008:
                // The limit is nine images. With 3 images in imageList the text reads 您还可以上传6张图片.
                activity.tipText.setText("您还可以上传" + (9 - activity.imageList.size()) + "张图片");
                break;
            case 1010:
                activity.historyAdapter.infoList.clear();
                activity.historyAdapter.infoList.addAll(activity.recordList);
                activity.historyAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}

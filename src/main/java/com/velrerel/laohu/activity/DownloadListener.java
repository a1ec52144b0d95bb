/*
 * Tracks the download of the update package started by UpdateListener. onStart builds the shared
 * updateDialog on LeftMenuMySetActivity, makes it non-cancelable and attaches DownloadKeyListener.
 * onLoading rewrites its message text. onFailure and onSuccess dismiss it, and success posts 1002
 * so SetHandler installs the update.
 */
package com.velrerel.laohu.activity;

import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.DialogUtils;

import java.text.DecimalFormat;

/**
 * 
 * 
 * 下载的类
 *
 */
class DownloadListener extends RequestCallBack {

    final UpdateListener updateListener;

    DownloadListener(UpdateListener updatelistener1) {
        updateListener = updatelistener1;
    }

    public void onLoading(long total, long current, boolean flag) {
        TextView textview = (TextView) updateListener.activity.updateDialog.findViewById(R.id.custom_dialog_message);
        // With a known total, the ratio current/total goes through the activity's percentFormat;
        // for example, 512000 of 1024000 bytes gives 0.5.
        if (total > 0L) {
            textview.setText((new StringBuilder("正在下载安装文件，已下载")).append(updateListener.activity.percentFormat.format((double) current / (double) total)).toString());
        } else {
            // If total is 0 or less, the downloaded size is shown in megabytes instead: 3145728
            // bytes / 1048576 = 3.00MB.
            textview.setText((new StringBuilder("正在下载安装文件，已下载")).append(new DecimalFormat("######0.00").format((double) current / 1048576D)).append("MB").toString());
        }
    }

    public void onFailure(HttpException error, String s) {
        updateListener.activity.updateDialog.dismiss();
        updateListener.activity.showMessage("更新失败!");
    }

    public void onSuccess(ResponseInfo response) {
        updateListener.activity.updateDialog.dismiss();
        updateListener.activity.handler.sendEmptyMessage(1002);
    }

    public void onStart() {
        // onStart has to run before onLoading, which looks up the message view on this dialog.
        updateListener.activity.updateDialog = DialogUtils.createMessageDialog(updateListener.activity.context, "请等待...", "正在下载安装文件");
        updateListener.activity.updateDialog.setCancelable(false);
        updateListener.activity.updateDialog.setOnKeyListener(new DownloadKeyListener(this));
    }
}

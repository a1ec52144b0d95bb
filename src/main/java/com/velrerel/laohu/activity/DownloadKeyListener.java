/*
 * Key listener for the non-cancelable download dialog. Back (key code 4) dismisses the update
 * dialog, and returning true consumes every key event, so other keys do nothing.
 */
package com.velrerel.laohu.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 更新下载的时候的监听事件的实现
 */
class DownloadKeyListener implements DialogInterface.OnKeyListener {

    final DownloadListener downloadListener;

    DownloadKeyListener(DownloadListener downloadlistener) {
        downloadListener = downloadlistener;
    }

    public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        if (i == 4) {
            downloadListener.updateListener.activity.updateDialog.dismiss();
        }
        return true;
    }
}

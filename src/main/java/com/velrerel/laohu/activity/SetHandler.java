/*
 * Handles the settings screen's update flow. VersionInfoCallback posts 1001 once version info is
 * loaded, which shows the update dialog. DownloadListener posts 1002 after the package download,
 * which installs it.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 
 * 设置中心里的处理器（处理与弹出消息有关的情况）
 *
 */
class SetHandler extends Handler {
    
    final LeftMenuMySetActivity activity;

    SetHandler(LeftMenuMySetActivity leftmenumysetactivity) {
        activity = leftmenumysetactivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        case 1001: // 定义的更新就弹出更新的提示的dialog
        	activity.showUpdateDialog();
            break;

        case 1002: // 下载完成后安装更新
        	activity.installUpdate();
            break;
        }
    }
}

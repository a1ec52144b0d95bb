/*
 * Dialog callback for the update prompt. onCancel downloads the new package to suns_user.apk in
 * the download directory, with DownloadListener reporting progress; onConfirm does nothing.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpClient;
import com.velrerel.laohu.utils.DialogCallback;
import com.velrerel.laohu.utils.StorageUtils;

/**
 * 
 * 
 * 更新事件的回调监听的实现
 *
 */
class UpdateListener implements DialogCallback {

    final LeftMenuMySetActivity activity;

    UpdateListener(LeftMenuMySetActivity leftmenumysetactivity) {
        activity = leftmenumysetactivity;
    }

    /**
     * The URL is downloadurl with the package name appended, so versionInfo has to be filled by
     * VersionInfoCallback first.
     */
    public void onCancel() {
    	/**
    	 * 
    	 * 
    	 * 通过进行downloadURL的安装包的下载
    	 */
        HttpClient.getInstance().download(activity.versionInfo.getDownloadurl() + activity.versionInfo.getName(),
                StorageUtils.getDownloadDir() + "/" + "suns_user.apk", new DownloadListener(this));
    }

    public void onConfirm() {
    }
}

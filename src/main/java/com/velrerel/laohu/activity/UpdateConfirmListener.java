/*
 * Starts downloading the update package when the user confirms the update dialog; cancelling does
 * nothing.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.http.HttpClient;
import com.velrerel.laohu.utils.DialogCallback;
import com.velrerel.laohu.utils.StorageUtils;

class UpdateConfirmListener
  implements DialogCallback
{
  final MainActivity activity;

  UpdateConfirmListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onCancel()
  {
  }

  @Override
  public void onConfirm()
  {
    // The URL joins downloadurl and name with no separator, so "d/" and "x.apk" give "d/x.apk".
    // versionInfo must already be set, as VersionInfoCallback2 does.
    String str = this.activity.versionInfo.getDownloadurl() + this.activity.versionInfo.getName();
    // This target path has to match the one DownloadProgressListener.onSuccess checks and deletes.
    HttpClient.getInstance().download(str, StorageUtils.getDownloadDir() + "/" + "suns_user.apk", new DownloadProgressListener(this));
  }
}

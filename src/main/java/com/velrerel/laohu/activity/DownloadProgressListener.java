/*
 * Tracks the download of the update package started by UpdateConfirmListener and drives
 * MainActivity's upgradeDialog. onStart builds the dialog, onLoading rewrites its progress text,
 * and onFailure and onSuccess dismiss it, so every other callback relies on the dialog made in
 * onStart. On success the downloaded file is kept only if its signatures match those of the
 * installed app. On a match, message 7 goes to MainActivity's handler; otherwise the file is
 * deleted and a failure message is shown.
 */
package com.velrerel.laohu.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.StorageUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

class DownloadProgressListener extends com.lidroid.xutils.http.callback.RequestCallBack
{
  final UpdateConfirmListener confirmListener;

  DownloadProgressListener(UpdateConfirmListener paramUpdateConfirmListener)
  {
    this.confirmListener = paramUpdateConfirmListener;
  }

  @Override
  public void onLoading(long paramLong1, long paramLong2, boolean paramBoolean)
  {
    // progress text inside the upgrade dialog
    TextView localTextView = (TextView)this.confirmListener.activity.upgradeDialog.findViewById(R.id.upgrade_progress_text);
    // The first argument is read as the total size and the second as bytes received. With a known
    // total, 500000 of 2000000 gives 0.25, which is handed to percentFormat.
    if (0L < paramLong1)
    {
      MainActivity localMainActivity = this.confirmListener.activity;
      double d = (double)paramLong2 / paramLong1;
      localTextView.setText("正在下载安装文件，已下载" + localMainActivity.percentFormat.format(d));
      return;
    }
    // With no positive total, only the byte count is shown, in megabytes, so 5242880 bytes reads
    // "5.00MB".
    DecimalFormat localDecimalFormat = new DecimalFormat("######0.00");
    double d1 = paramLong2;
    double d2 = d1 / 1048576.0D;
    String str = "MB";
    localTextView.setText("正在下载安装文件，已下载" + localDecimalFormat.format(d2) + str);
  }

  @Override
  public void onFailure(com.lidroid.xutils.exception.HttpException paramHttpException, String paramString)
  {
    this.confirmListener.activity.upgradeDialog.dismiss();
    this.confirmListener.activity.showMessage("更新失败!");
  }

  @Override
  public void onSuccess(com.lidroid.xutils.http.ResponseInfo paramResponseInfo)
  {
    this.confirmListener.activity.upgradeDialog.dismiss();
    // This is the same path UpdateConfirmListener passes as the download target.
    String str = StorageUtils.getDownloadDir() + "/" + "suns_user.apk";
    if (!hasInstalledAppSignatures(str))
    {
      new File(str).delete();
      this.confirmListener.activity.showMessage("更新失败!");
      return;
    }
    this.confirmListener.activity.handler.sendEmptyMessage(7);
  }

  /**
   * Returns true only when the archive at the given path and the installed package both carry
   * signatures and the two sets are equal. Order and repeats do not matter because both sides are
   * turned into HashSets.
   */
  private boolean hasInstalledAppSignatures(String paramString)
  {
    MainActivity localMainActivity = this.confirmListener.activity;
    try
    {
      PackageManager localPackageManager = localMainActivity.getPackageManager();
      PackageInfo localArchiveInfo = localPackageManager.getPackageArchiveInfo(paramString, PackageManager.GET_SIGNATURES);
      // An archive the package manager cannot read gives null package info, which counts as a
      // mismatch.
      if ((localArchiveInfo == null) || (localArchiveInfo.signatures == null) || (localArchiveInfo.signatures.length == 0))
        return false;
      PackageInfo localInstalledInfo = localPackageManager.getPackageInfo(localMainActivity.getPackageName(), PackageManager.GET_SIGNATURES);
      if ((localInstalledInfo.signatures == null) || (localInstalledInfo.signatures.length == 0))
        return false;
      return new HashSet<Object>(Arrays.asList((Object[])localArchiveInfo.signatures)).equals(new HashSet<Object>(Arrays.asList((Object[])localInstalledInfo.signatures)));
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      // The app's own package not being found also counts as a mismatch. This is the only
      // exception caught here.
      return false;
    }
  }

  @Override
  public void onStart()
  {
    MainActivity localMainActivity = this.confirmListener.activity;
    localMainActivity.upgradeDialog = DialogUtils.createMessageDialog(localMainActivity.context, "请等待...", "正在下载安装文件");
    this.confirmListener.activity.upgradeDialog.setCancelable(false);
    // setCancelable(false) stops the dialog from closing itself on back, so back handling goes
    // through BackKeyDismissListener instead.
    this.confirmListener.activity.upgradeDialog.setOnKeyListener(new BackKeyDismissListener(this));
  }
}

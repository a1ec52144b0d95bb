/*
 * Key listener for the non-cancelable upgrade dialog that DownloadProgressListener.onStart builds.
 */
package com.velrerel.laohu.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyDismissListener
  implements DialogInterface.OnKeyListener
{
  final DownloadProgressListener progressListener;

  BackKeyDismissListener(DownloadProgressListener paramDownloadProgressListener)
  {
    this.progressListener = paramDownloadProgressListener;
  }

  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK and dismisses the dialog. Returning true for every key,
    // back or not, consumes it, so the dialog itself never handles a key.
    if (paramInt == 4)
      this.progressListener.confirmListener.activity.upgradeDialog.dismiss();
    return true;
  }
}

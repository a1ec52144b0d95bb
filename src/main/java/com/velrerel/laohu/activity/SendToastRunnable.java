/*
 * Shows one short toast with the stored text in the activity. As a Runnable, it can be posted to
 * the UI thread.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class SendToastRunnable implements Runnable {
      final SunLifeTalkSendActivity activity;

      private final String message;

      SendToastRunnable(SunLifeTalkSendActivity activity, String message) {
          this.activity = activity;
          this.message = message;
      }

      public void run() {
          Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }
  }

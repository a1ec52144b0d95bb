/*
 * Uses msg.what directly as an index into activity.volumeFrames and sets that drawable as
 * pictureView's background, so senders must pass an index within the array.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class TeamAskBackgroundHandler extends Handler {
         final TeamAskActivity activity;

         TeamAskBackgroundHandler(TeamAskActivity activity) {
             this.activity = activity;
         }
         @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
             activity.pictureView.setBackground(activity.volumeFrames[msg.what]);
         }
     }

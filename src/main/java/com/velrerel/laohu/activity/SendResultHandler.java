/*
 * Reacts to the result of sending a post. Code 3 shows a success toast, clears the shared Bimp
 * selection and finishes the activity two seconds later. Code 4 shows a duplicate-title toast and
 * clears the selection.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.utils.Bimp;

class SendResultHandler extends Handler{
    final SunLifeTalkSendActivity activity;

    SendResultHandler(SunLifeTalkSendActivity activity) {
        this.activity = activity;
    }

    @Override
      public void handleMessage(Message msg) {
          switch (msg.what) {
              case 3:
                  activity.showToast("发送成功");
                  // max and the list are reset together, so the grid's counter matches an empty
                  // selection.
                  Bimp.max = 0;
                  Bimp.tempSelectBitmap.clear();
                  // Posted on this Handler, so finish runs on its thread after 2 * 1000 ms.
                  postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          activity.finish();
                      }
                  }, 2 * 1000);
                  break;
              case 4:
                  activity.showToast("亲，已经有这个标题的帖子了");
                  Bimp.max = 0;
                  Bimp.tempSelectBitmap.clear();
                  break;
              default:
                  break;
          }
      }
}

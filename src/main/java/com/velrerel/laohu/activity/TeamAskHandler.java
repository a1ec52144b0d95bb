/*
 * Calls initAdapter on the activity for both 1007 and 1009. ChatLoginCallback2 sends 1009 after a
 * chat login succeeds. Other codes do nothing.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class TeamAskHandler extends Handler {
         final TeamAskActivity activity;

         TeamAskHandler(TeamAskActivity activity) {
             this.activity = activity;
         }

         public void handleMessage(Message msg) {
             switch (msg.what) {
                 case 1007:
                     activity.initAdapter();
                     break;
                 case 1009:
                     activity.initAdapter();
                     break;
             }
         }
     }

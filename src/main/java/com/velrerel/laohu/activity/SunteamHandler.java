/*
 * Dispatches team-list codes to the activity. Code 7 refreshes the list, 9 and 10 call
 * applyFilter, and 11 handles a failed load. Other codes are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

    class SunteamHandler extends Handler {
         final SunteamActivity activity;

         SunteamHandler(SunteamActivity activity) {
             this.activity = activity;
         }

         @Override
         public void handleMessage(Message msg) {
             switch (msg.what) {
                 case 7:
                     activity.refreshTeamList();
                     break;
                 // Codes 9 and 10 apply the address and type filters (applyFilter 3 and 4).
                 case 9:
                     activity.applyFilter(3);
                     break;
                 case 10:
                     activity.applyFilter(4);
                     break;
                 case 11:
                     // When loadMode is not 1, the old teams are cleared and the list is redrawn.
                     // When loadMode is 1, only pageIndex is lowered by one and the loaded teams
                     // stay.
                     if (activity.loadMode != 1) {
                         activity.teamAdapter.teams.clear();
                         activity.teamAdapter.notifyDataSetChanged();
                     } else {
                         activity.pageIndex--;
                     }
                     break;
             }
         }
     }

/*
 * Redraws the photo grid when it receives message 1, usually posted by AdapterRefreshTask. Every
 * other code only reaches the base Handler.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler extends Handler {
         final PhotoGridAdapter adapter;

         AdapterRefreshHandler(PhotoGridAdapter adapter) {
             this.adapter = adapter;
         }

         public void handleMessage(Message msg) {
             switch (msg.what) {
                 case 1:
                     // This goes through the activity's gridAdapter field rather than the adapter
                     // it holds, so whichever adapter the activity holds at that moment is
                     // redrawn.
                     adapter.activity.gridAdapter.notifyDataSetChanged();
                     break;
             }
             super.handleMessage(msg);
         }
     }

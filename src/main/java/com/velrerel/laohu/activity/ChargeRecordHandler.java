package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理类
 * 
 */
class ChargeRecordHandler extends Handler {

    final ChargeRecordActivity activity;

    ChargeRecordHandler(final ChargeRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Codes are sent by RecordsLoadCallback (1001, 1002) and DeleteCallback (1003).
     */
    @Override
    public void handleMessage(Message message) {
        
        switch (message.what) {
            // records loaded
            case 1001:
                activity.updateAdapter();
                break;
            // loading failed: clear the list on refresh, step the page back on load more
            case 1002:
                if (activity.mode == 0) {
                    activity.adapter.items.clear();
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.pageIndex--;
                }
                break;
            // records deleted: reload from the first page
            case 1003:
                // Mode and page are reset before initData so the reload counts as a refresh, and
                // CompleteLoadTask ends it with onRefreshComplete.
                activity.adapter.items.clear();
                activity.mode = 0;
                activity.pageIndex = 0;
                activity.switchMode(1002);
                activity.initData();
                break;
        }
    }

}

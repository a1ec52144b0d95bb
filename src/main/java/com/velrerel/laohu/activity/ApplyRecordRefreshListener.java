/*
 * Pull-to-refresh callback for the apply-record list; it reloads the list from the start by
 * calling loadRecords with 0.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class ApplyRecordRefreshListener implements NoArgCallback {
    final ApplyRecordActivity activity;
    
    ApplyRecordRefreshListener(ApplyRecordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReady() {
        activity.loadRecords(0);
    }
}

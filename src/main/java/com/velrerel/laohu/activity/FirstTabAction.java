/*
 * Adapts a no-argument ready callback so that, when it fires, the activity's loadRecords runs with
 * 0.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class FirstTabAction implements NoArgCallback {

    final ChargeRecordActivity activity;

    FirstTabAction(final ChargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.loadRecords(0);
    }
}

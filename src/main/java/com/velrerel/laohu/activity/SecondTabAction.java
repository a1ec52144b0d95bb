/*
 * Adapts a void event callback so that, when the event fires, the activity's loadRecords runs with
 * 1.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class SecondTabAction implements VoidCallback {

    final ChargeRecordActivity activity;

    SecondTabAction(final ChargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent() {
        activity.loadRecords(1);
    }
}

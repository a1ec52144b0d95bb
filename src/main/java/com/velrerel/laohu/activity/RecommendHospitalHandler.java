/*
 * Dispatches messages to the recommend-hospital screen: what 1001, which
 * RecommendHospitalResponseCallback sends after it rebuilds newHospitals, calls refreshList on
 * this handler's thread, and any other what is ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class RecommendHospitalHandler extends Handler {

    RecommendHospitalHandler(final RecommendHospitalActivity activity) {
        this.activity = activity;
    }

    private final RecommendHospitalActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1001:
            activity.refreshList();
            break;
        default:
            break;
        }
    }
}

/*
 * Pull-down hook for the recommend-hospital list: when the list is ready, it calls loadPage(0),
 * the mode the response callback treats as a refresh.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class RecommendHospitalPullDownListener implements NoArgCallback {

    RecommendHospitalPullDownListener(final RecommendHospitalActivity activity) {
        this.activity = activity;
    }

    private final RecommendHospitalActivity activity;

    @Override
    public void onReady() {
        activity.loadPage(0);
    }
}

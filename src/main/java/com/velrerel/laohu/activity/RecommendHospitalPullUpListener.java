/*
 * Pull-up hook for the recommend-hospital list: each event calls loadPage(1), a non-zero mode the
 * response callback treats as a load-more.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class RecommendHospitalPullUpListener implements VoidCallback {

    RecommendHospitalPullUpListener(final RecommendHospitalActivity activity) {
        this.activity = activity;
    }

    private final RecommendHospitalActivity activity;

    @Override
    public void onEvent() {
        activity.loadPage(1);
    }
}

/*
 * Asks the guide screen for page 0 when its view reports it is ready.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class GuideFirstListener implements NoArgCallback {

    final GuideActivity activity;

    GuideFirstListener(GuideActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.requestPage(0);
    }

}

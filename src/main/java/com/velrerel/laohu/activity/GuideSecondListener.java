/*
 * Asks the guide screen for page 1 when the callback fires, after GuideFirstListener's page 0.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class GuideSecondListener implements VoidCallback {

    final GuideActivity activity;

    GuideSecondListener(GuideActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onEvent() {
        activity.requestPage(1);
    }

}

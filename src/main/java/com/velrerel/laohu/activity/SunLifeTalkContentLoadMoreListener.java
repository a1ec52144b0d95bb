/*
 * Load-more callback for the reply list; it calls loadPage with mode 1, which the refresh runnable
 * treats as load-more.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class SunLifeTalkContentLoadMoreListener implements VoidCallback {
    final SunLifeTalkContentActivity activity;
    
    SunLifeTalkContentLoadMoreListener(SunLifeTalkContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onEvent() {
        activity.loadPage(1);
    }
}

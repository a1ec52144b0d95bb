/*
 * Pull-to-refresh callback for the reply list; it reloads with loadPage mode 0, the refresh case.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class SunLifeTalkContentRefreshListener implements NoArgCallback {
    final SunLifeTalkContentActivity activity;
    
    SunLifeTalkContentRefreshListener(SunLifeTalkContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReady() {
        activity.loadPage(0);
    }
}

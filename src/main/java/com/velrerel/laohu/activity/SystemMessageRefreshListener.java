/*
 * Forwards the list's pull-down refresh as loadMessages(0). This is the counterpart of the
 * load-more listener's loadMessages(1).
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class SystemMessageRefreshListener implements NoArgCallback{
        final SystemMessageActivity activity;

        SystemMessageRefreshListener(SystemMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReady() {
            activity.loadMessages(0);
        }
    }

/*
 * Forwards the list's load-more event as loadMessages(1). The pull-down listener passes 0 instead.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class SystemMessageLoadMoreListener implements VoidCallback {
        final SystemMessageActivity activity;

        SystemMessageLoadMoreListener(SystemMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEvent() {
            activity.loadMessages(1);
        }
    }

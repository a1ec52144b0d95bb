/*
 * Turns the list's pull-down refresh into setLoadMode(0). The load-more listener passes 1, and
 * ListRefreshRunnable checks for 0.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.NoArgCallback;

class SunteamRefreshListener implements NoArgCallback{
                final SunteamActivity activity;

                SunteamRefreshListener(SunteamActivity activity) {
                    this.activity = activity;
                }
                @Override
                public void onReady() {
                    activity.setLoadMode(0);
                }
            }

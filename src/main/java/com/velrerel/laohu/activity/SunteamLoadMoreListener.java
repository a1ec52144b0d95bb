/*
 * Turns the list's load-more event into setLoadMode(1) on the team activity. The refresh listener
 * passes 0 instead.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class SunteamLoadMoreListener implements VoidCallback {
                final SunteamActivity activity;

                SunteamLoadMoreListener(SunteamActivity activity) {
                    this.activity = activity;
                }
                @Override
                public void onEvent() {
                    activity.setLoadMode(1);
                }
            }

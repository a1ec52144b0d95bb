/*
 * Forwards the list's load-more event to the record activity by calling loadRecords with 1.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.view.VoidCallback;

class ApplyRecordLoadMoreListener implements VoidCallback{
                final ApplyRecordActivity activity;

                ApplyRecordLoadMoreListener(ApplyRecordActivity activity) {
                    this.activity = activity;
                }
                @Override
                public void onEvent() {
                    // The same argument 1 is passed on every event. What it selects is decided
                    // inside loadRecords.
                    activity.loadRecords(1);
                }
            }

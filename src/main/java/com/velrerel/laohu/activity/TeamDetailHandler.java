/*
 * Maps team-detail codes to activity updates. Code 1001 redraws the view, 1002 shows the submit
 * success sent by TeamSubmitCallback, and 1003 updates the sign button after TeamSignListCallback.
 * Other codes are ignored.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

class TeamDetailHandler extends Handler {
    final SunTeamDetailActivity activity;

    TeamDetailHandler(SunTeamDetailActivity activity) {
        this.activity = activity;
    }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    activity.refreshView();
                    break;
                case 1002:
                    activity.showSubmitSuccess();
                    break;
                case 1003:
                    activity.updateSignButton();
                    break;
            }
        }

    }

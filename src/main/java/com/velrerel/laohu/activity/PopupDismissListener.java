/*
 * When the popup closes, restores the activity's background alpha to full opacity, 1.0, through
 * setBackgroundAlpha.
 */
package com.velrerel.laohu.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
        final SunLifeTalkSendActivity activity;

        PopupDismissListener(SunLifeTalkSendActivity activity) {
            this.activity = activity;
        }

        public void onDismiss() {
            activity.setBackgroundAlpha(1.0f);
        }
    }

/*
 * Shows one short toast through the activity's context field. It is wrapped as a Runnable so a
 * caller can post it to the thread that owns the UI.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class SunteamToastRunnable implements Runnable {
        final SunteamActivity activity;

        private final String message;

        SunteamToastRunnable(SunteamActivity activity, String message) {
            this.activity = activity;
            this.message = message;
        }

        public void run() {
            Toast.makeText(activity.context, message, Toast.LENGTH_SHORT)
                    .show();
        }
    }

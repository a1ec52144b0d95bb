/*
 * Shows the stored message as a short toast with the activity's context. The toast is created when
 * the task runs, not when it is constructed.
 */
package com.velrerel.laohu.activity;

import android.widget.Toast;

class ConsultationToastTask implements Runnable {

    private final String message;

    final FreeConsultationActivity activity;

    ConsultationToastTask(FreeConsultationActivity activity, String message) {

        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }

}

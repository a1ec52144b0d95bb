/*
 * Timer tick that posts what values 0 to 13 in turn to dataHandler, advancing the activity's
 * shared pendingCount each run.
 */
package com.velrerel.laohu.activity;

import java.util.TimerTask;

class ConsultationTimerTask extends TimerTask {

    final FreeConsultationActivity activity;

    ConsultationTimerTask(FreeConsultationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dataHandler.sendEmptyMessage(activity.pendingCount++ % 14);
    }
}

/*
 * Timer tick for the registration screen: each run sends the what value fixed at construction to
 * uiHandler, so the countdown steps themselves run on the handler's thread.
 */
package com.velrerel.laohu.activity;

import java.util.TimerTask;

class RegistrationCountdownTask extends TimerTask {

    RegistrationCountdownTask(final RegistrationTwoActivity activity, final int what) {
        this.activity = activity;
        this.what = what;
    }

    private final RegistrationTwoActivity activity;
    private final int what;

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(what);
    }
}

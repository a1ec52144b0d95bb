/*
 * Timer task that posts an empty message 0 to the splash handler, which then makes the jump.
 */
package com.velrerel.laohu.activity;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
    final SplashActivity activity;
    
    SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}

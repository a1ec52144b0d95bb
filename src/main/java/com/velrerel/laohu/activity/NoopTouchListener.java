/*
 * A touch listener that never consumes events. onTouch always returns false, so each touch goes on
 * to the view's normal handling.
 */
package com.velrerel.laohu.activity;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {

    final SunLifeTalkSendActivity activity;

    NoopTouchListener(SunLifeTalkSendActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

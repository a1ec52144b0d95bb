/*
 * Touch listener that returns false for every event, so it never consumes a touch and the view
 * handles touches as usual.
 */
package com.velrerel.laohu.activity;

import android.view.MotionEvent;
import android.view.View;

class SunLifeTalkContentTouchListener implements View.OnTouchListener {
    final SunLifeTalkContentActivity activity;
    
    SunLifeTalkContentTouchListener(SunLifeTalkContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

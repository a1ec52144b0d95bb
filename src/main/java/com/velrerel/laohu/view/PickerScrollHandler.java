/*
 * Handler that eases a MyPickerView's offset back to zero by 2 per message and redraws after each
 * step. Once the offset is within 2, it snaps to 0, and a running scroll task is then cancelled
 * and notifySelect is called.
 */
package com.velrerel.laohu.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PickerScrollHandler extends Handler{

	final MyPickerView picker;
	
	 PickerScrollHandler(MyPickerView view) {
		 this.picker=view;
	}
	
	@Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {  
        	 Log.i("----", "clicked");
        	picker.performClick();
        }
        if (Math.abs(picker.offset) < 2.0f) {
        	picker.offset = 0.0f;
            if (null != picker.scrollTask) {
            	picker.scrollTask.cancel();
            	picker.scrollTask = null;
                picker.notifySelect();
            }
        } else {
        	// offset / |offset| is the sign, so 7 becomes 5, then 3, then 1, and then it snaps to
        	// 0.
        	picker.offset -= picker.offset / Math.abs(picker.offset) * 2;
        }
        picker.invalidate();
    }
}

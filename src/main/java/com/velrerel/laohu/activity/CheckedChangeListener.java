/*
 * Forwards newly checked radio buttons to IllnessRecordActivity.selectInsurance and ignores
 * uncheck events.
 */
package com.velrerel.laohu.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final IllnessRecordActivity activity;

    CheckedChangeListener(IllnessRecordActivity illnessRecordActivity) {
        activity = illnessRecordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The cast requires the listener to be attached only to RadioButtons; any other
            // CompoundButton throws ClassCastException here.
            RadioButton radio = (RadioButton) buttonView;
            activity.selectInsurance(radio);
        }
    }
}

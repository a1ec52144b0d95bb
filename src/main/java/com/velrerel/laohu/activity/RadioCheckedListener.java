/*
 * Passes the radio that becomes checked to the activity's selectOption.
 */
package com.velrerel.laohu.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final PerfectInfoActivity activity;

	RadioCheckedListener(PerfectInfoActivity hostActivity) {
		activity = hostActivity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Uncheck events are ignored, so each selection change reaches the activity once, for the
		// new radio.
		if (isChecked) {
			RadioButton radioButton = (RadioButton) buttonView;
			activity.selectOption(radioButton);
		}
	}
	
}

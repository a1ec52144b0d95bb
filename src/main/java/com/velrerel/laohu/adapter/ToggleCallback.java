/*
 * Receives a toggle's new state and row position from ToggleClickListener.
 */
package com.velrerel.laohu.adapter;

import android.widget.Button;
import android.widget.ToggleButton;

public interface ToggleCallback {

	void onToggle(ToggleButton button, int position, boolean toggle, Button button2);
}

/*
 * Forwards a ToggleButton click to SelectImageAdapter's listener with the button's position tag,
 * its checked state and the button given at construction.
 */
package com.velrerel.laohu.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

class ToggleClickListener implements View.OnClickListener {

	final SelectImageAdapter adapter;
	Button button;
	
	public ToggleClickListener(SelectImageAdapter adapter, Button button) {
		this.adapter = adapter;
		this.button = button;
	}
	
	@Override
	public void onClick(View view) {
		if (view instanceof ToggleButton) {
			ToggleButton button = (ToggleButton)view;
			// The tag must be an Integer. The call is skipped when items or listener is null, or
			// when the position is past the list end.
			int position = (Integer)button.getTag();
			
			boolean toggle = button.isChecked();
			
			if (this.adapter.items != null && this.adapter.listener != null && position < this.adapter.items.size()) {
				this.adapter.listener.onToggle(button, position, toggle, this.button);
			}
		}
	}
}

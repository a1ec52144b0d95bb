/*
 * Chronometer that always reports its window as visible to the base class, so hiding the window
 * does not change whether the timer runs.
 */
package com.velrerel.laohu.hxcall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
	
	public MyChronometer(Context context) {
		super(context);
	}

	public MyChronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyChronometer(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// VISIBLE is passed instead of the real value, so the base class keeps updating the
		// displayed time while the window is hidden.
		super.onWindowVisibilityChanged(View.VISIBLE);
	}
	
}

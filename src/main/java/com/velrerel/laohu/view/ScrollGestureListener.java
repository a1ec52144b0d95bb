/*
 * Gesture listener for a PagerScrollView whose onScroll returns true when a scroll is at least as
 * vertical as it is horizontal.
 */
package com.velrerel.laohu.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	final PagerScrollView scrollView;

	ScrollGestureListener(PagerScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Ties count as vertical; for example, distances of 5 and -5 return true.
		return Math.abs(distanceY) >= Math.abs(distanceX);
	};
}

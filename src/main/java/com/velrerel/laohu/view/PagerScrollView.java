/*
 * Scroll view that takes a touch away from its children only when both the normal ScrollView check
 * and a GestureDetector using ScrollGestureListener agree.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PagerScrollView extends ScrollView{
	
	private GestureDetector gestureDetector;
	
	
	public PagerScrollView(Context context) {
		super(context);
		init();
	}
	
	public PagerScrollView(Context context,AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public PagerScrollView(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		init();
	}
	
	private void init(){
		gestureDetector=new GestureDetector(getContext(),new ScrollGestureListener(this));
		// A fading edge length of 0 draws no fade at the top and bottom edges.
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Because && short-circuits, the detector only sees events on which the ScrollView already
		// wants to intercept.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
	
}

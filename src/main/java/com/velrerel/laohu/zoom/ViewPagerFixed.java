/*
 * ViewPager that catches IllegalArgumentException thrown by the base intercept and touch handling,
 * logs it, and reports false for that event instead of letting the exception reach the caller.
 */
package com.velrerel.laohu.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager {
 
	public ViewPagerFixed(Context context)
	{
		super(context);
	}

	public ViewPagerFixed(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When the exception is caught, the false default means the pager neither intercepts nor
		// handles that event.
		boolean multiTouchError = false;
		try {
			//捕获 IllegalArgumentException,出错时返回 false
			multiTouchError = super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		
		return multiTouchError;
	}
	
	 @Override
	   public boolean onTouchEvent(MotionEvent ev) {
	       boolean multiTouchError = false;
	       try {
	      //捕获 IllegalArgumentException,出错时返回 false
	           multiTouchError = super.onTouchEvent(ev);
	       } catch (IllegalArgumentException e) {
	           e.printStackTrace();
	       }
	       return multiTouchError;
	   }
}

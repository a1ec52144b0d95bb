/*
 * Wraps the pager's touch interception so that an IllegalArgumentException or
 * ArrayIndexOutOfBoundsException thrown inside it is logged instead of propagating.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }
    public HackyViewPager(Context context, AttributeSet attrset){
        super(context,attrset);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
        	 Log.e("HackyViewPager", "hacky viewpager error1");
        } catch (ArrayIndexOutOfBoundsException e) {
        	 Log.e("HackyViewPager", "hacky viewpager error2");
        }
        // Reached only after a caught exception; returning false leaves the event uncaptured, so
        // it still goes on to the child views.
        return false;
    }
}

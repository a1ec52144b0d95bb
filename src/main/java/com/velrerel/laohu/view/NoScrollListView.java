/*
 * List view whose measured height grows to fit every item rather than being capped by its parent's
 * height bound.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

	public NoScrollListView(Context context) {
		super(context);
	}
	
	public NoScrollListView(Context context,AttributeSet attrs) {
		super(context,attrs);
	}
	
	public NoScrollListView(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A very large size that still fits in the spec's size bits below its two mode bits, so
		// AT_MOST imposes no practical limit.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
	
}

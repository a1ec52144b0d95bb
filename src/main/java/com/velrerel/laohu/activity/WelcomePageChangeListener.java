/*
 * Marks the welcome pager's current page in the indicator row: the selected position gets
 * welcome_circle2 and every other indicator gets welcome_circle1. Only page selection is handled,
 * and scroll events are ignored.
 */
package com.velrerel.laohu.activity;

import android.support.v4.view.ViewPager;

import com.velrerel.laohu.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

	final WelcomeActivity activity;

	WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageSelected(int position) {
		// Every indicator is reset on each selection, so a jump across several pages still leaves
		// exactly one highlighted, and a position past the array highlights none.
		for (int i = 0; i < activity.indicators.length; i++) {
			if (i == position) {
				activity.indicators[i]
						.setImageResource(R.drawable.welcome_circle2);
			} else {
				activity.indicators[i]
						.setImageResource(R.drawable.welcome_circle1);
			}
		}
	}
}

/*
 * Keeps the two tab labels in step with the ViewPager and records the page that is showing.
 */
package com.velrerel.laohu.activity;

import android.support.v4.view.ViewPager;

class PageChangeTabListener implements ViewPager.OnPageChangeListener {

	final PlatformLoginUnbindActivity activity;

	PageChangeTabListener(PlatformLoginUnbindActivity hostActivity) {
		activity = hostActivity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// 页面切换时更新标签的选中状态
	public void onPageSelected(int position) {
		activity.currentPage = position;
		// Positions other than 0 and 1 update currentPage but leave both tabs as they were.
		if (position == 0) {
			activity.tab1Text.setSelected(true);
			activity.tab2Text.setSelected(false);

		} else if (position == 1) {
			activity.tab1Text.setSelected(false);
			activity.tab2Text.setSelected(true);
		}
	}
}

/*
 * Pager adapter over a fixed list of prepared views. A page is added to the container when shown
 * and removed when the pager drops it, and the view itself serves as the page's key object.
 */
package com.velrerel.laohu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	private List views;

	/**
	 * 初始化要显示的所有view
	 *
	 * @param views
	 */
	public ViewPagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		// Pages are keyed by the view itself, so identity comparison is enough here.
		return v == o;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is only detached, not discarded, so instantiateItem can add the same instance
		// back later. A view that still has a parent cannot be added again.
		container.removeView((View) views.get(position));
	}

}

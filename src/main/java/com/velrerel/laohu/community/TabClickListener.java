/*
 * Opens the nav grid from the community tab and closes it from the forum tab, ignoring taps while
 * an animation runs.
 */
package com.velrerel.laohu.community;

import android.view.View;

import com.velrerel.laohu.R;

final class TabClickListener implements View.OnClickListener {
	
	TabClickListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tab_community) {
			if (fragment.navAnimationIdle) {
				fragment.setNavVisible(true);
			}
		}
		else if (v.getId() == R.id.tab_forum) {
			if (fragment.navAnimationIdle) {
				fragment.setNavVisible(false);
			}
		}
	}
}

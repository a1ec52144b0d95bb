/*
 * Keeps the tab headers and currentTab in step with the pager page. It also starts a tab's first
 * load when that tab is shown before any of its data has arrived.
 */
package com.velrerel.laohu.community;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final DoctorTeamFragment owner;

	TabPageChangeListener(DoctorTeamFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		owner.currentTab = position;
		switch (position) {
		case 0:
			owner.doctorTab.setSelected(true);
			owner.teamTab.setSelected(false);		
			// doctorItems stays null until a successful reply, so this simulated search tap with
			// the current keyword repeats on each visit until one succeeds.
			if(owner.doctorItems == null){
				owner.onClick(owner.doctorSearchButton);
			}
			break;
		case 1:
			owner.teamTab.setSelected(true);
			owner.doctorTab.setSelected(false);
			
			if(owner.teamItems == null){
				owner.onClick(owner.teamSearchButton);
			}
			break;
		}
	}
}

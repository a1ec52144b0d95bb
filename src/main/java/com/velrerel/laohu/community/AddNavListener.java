/*
 * Moves the tapped navigation entry from the fragment's unselected list to its selected list, then
 * refreshes both grids.
 */
package com.velrerel.laohu.community;

import android.view.View;

import com.velrerel.laohu.entity.community.NavigationInfo;

final class AddNavListener implements View.OnClickListener {
	
	AddNavListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;

	@Override
	public void onClick(View v) {
		// This flag makes setNavVisible(false) rebuild and possibly save the selection.
		fragment.navChanged = true;
		NavigationInfo navigationInfo = new NavigationInfo();
		for (int i = 0; i < fragment.unselectedNavs.size(); i++) {
			if (fragment.unselectedNavs.get(i).getId().equals(v.getTag())) {
				navigationInfo = fragment.unselectedNavs.get(i);
				fragment.unselectedNavs.remove(i);
			}
		}
		fragment.selectedNavs.add(navigationInfo);
		fragment.refreshNavAdapters();
		
	}
}

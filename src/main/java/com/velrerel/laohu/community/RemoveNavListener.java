/*
 * Moves the tapped entry from the selected list back to the unselected list, matching the view tag
 * against entry ids.
 */
package com.velrerel.laohu.community;

import android.view.View;

import com.velrerel.laohu.entity.community.NavigationInfo;

/**
 * 减号，点击之后，删除上面的元素
 *
 */
final class RemoveNavListener implements View.OnClickListener {
	
	RemoveNavListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;

	@Override
	public void onClick(View v) {

		// This flag tells setNavVisible(false) to rebuild the id string and save it if it changed.
		fragment.navChanged = true;
		NavigationInfo ti = new NavigationInfo();
		// 选中的
		for (int i = 0; i < fragment.selectedNavs.size(); i++) {
			if (fragment.selectedNavs.get(i).getId().equals(v.getTag())) {
				ti = fragment.selectedNavs.get(i);
				fragment.selectedNavs.remove(i);
			}
		}
		// 选中的加入到未选中
		fragment.unselectedNavs.add(ti);
		fragment.refreshNavAdapters();
	}
}

/*
 * Selects the channel from the CommonInfo tag that fillChannelBar attached. It redraws the bar to
 * move the highlight, then switches panels and reloads.
 */
package com.velrerel.laohu.community;

import android.view.View;

import com.velrerel.laohu.entity.CommonInfo;

final class ChannelClickListener implements View.OnClickListener {
	
	ChannelClickListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;

	@Override
	public void onClick(View v) {
		CommonInfo info = (CommonInfo)v.getTag();
		fragment.selectedChannelId = info.getId();
		fragment.selectedChannelName = info.getName();
		fragment.fillChannelBar(fragment.channelBar, fragment.selectedNavs);
		fragment.switchTab(fragment.selectedChannelId);
	}
}

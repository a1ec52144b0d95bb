/*
 * Runs on the UI thread after GroupMemberCallback refills the shared member map, and loads the
 * sender's avatar into the row image if the sender is now listed. If the sender is still absent,
 * the image keeps whatever it showed before.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;

import com.velrerel.laohu.entity.GroupMemberInfo;
import com.velrerel.laohu.utils.ImageLoaderManager;

class GroupMemberAvatarUpdater implements Runnable {
	
	final GroupMemberCallback callback;
	
	private final ImageView image;
	private final String telephone;

	GroupMemberAvatarUpdater(GroupMemberCallback callback, String telephone, ImageView image) {
		this.callback = callback;
		this.telephone = telephone;
		this.image = image;
	}

	@Override
	public void run() {
		if (this.callback.adapter.groupMembers.get(this.telephone) != null)
		{
			ImageLoaderManager.getInstance(callback.adapter.context).displayImageWithListener(callback.adapter.doctorImageOptions, this.image, 
					((GroupMemberInfo)this.callback.adapter.groupMembers.get(this.telephone)).getUser_img());
		}
	}
}

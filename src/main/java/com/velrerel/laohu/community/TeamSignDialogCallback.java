/*
 * Confirm action for the incomplete-profile dialog. Confirming opens IllnessRecordActivity with
 * the owning fragment's context and no extras; cancelling does nothing and leaves the list as it
 * was.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.activity.IllnessRecordActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogCallback;

class TeamSignDialogCallback implements DialogCallback {
	final RecoveryItemClickListener clickListener;

	TeamSignDialogCallback(RecoveryItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onConfirm() {
		ActivityHelper.gotoNextActivity(clickListener.fragment.context, IllnessRecordActivity.class, null);
	}

	@Override
	public void onCancel() {

	}
}

/*
 * Handles a tap on a recovery-team row. A user whose perfect flag is "1" opens
 * TeamSignFinishActivity with the tapped team. Any other flag value shows a confirm dialog
 * instead, whose confirm action is TeamSignDialogCallback.
 */
package com.velrerel.laohu.community;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velrerel.laohu.activity.TeamSignFinishActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogUtils;

import java.io.Serializable;

class RecoveryItemClickListener implements AdapterView.OnItemClickListener {
	final MyRecoveryTeamItemFragment fragment;

	RecoveryItemClickListener(MyRecoveryTeamItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The flag is read from fragment.userInfo, which requestData refreshes on every request;
		// any value other than "1", including "0", leads to the dialog.
		if (fragment.userInfo.getPerfect().equals("1")) {
			Bundle bundle = new Bundle();
			// the adapter holds every loaded page; position 0 is the list header
			bundle.putSerializable(
					"teamInfo",
					(Serializable) fragment.listAdapter.items
							.get(position - 1));
			ActivityHelper.gotoNextActivitySerializable(fragment.context,
					TeamSignFinishActivity.class, bundle);
		} else {

			DialogUtils.createConfirmDialog(fragment.context, "请先完善您的基础病例信息!", "去完善",
					new TeamSignDialogCallback(this));
		}
	}
}

/*
 * Requests the members of TeamAskActivity.groupId off the UI thread and hands the reply to
 * TeamAskLoadCallback, which fills the activity's member map. doInBackground returns null because
 * the result arrives through the callback.
 */
package com.velrerel.laohu.activity;

import android.os.AsyncTask;

import com.velrerel.laohu.api.ApiRequests;

class TeamAskSendTask extends AsyncTask<String, String, String> {
	final TeamAskActivity activity;

	TeamAskSendTask(TeamAskActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... text) {
		String m = null;
		ApiRequests.getGroupMembers(activity.context, TeamAskActivity.groupId,
				new TeamAskLoadCallback(this));
		return m;
	}

	@Override
	protected void onProgressUpdate(String... results) {
		showSendResult(results);
	}

	protected void showSendResult(String... ret) {
		if (!ret[0].equals("ok")) {
			activity.showToast("发送失败：" + ret[0]);
		}
	}
}

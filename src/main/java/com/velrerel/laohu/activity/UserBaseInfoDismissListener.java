/*
 * Restores full window opacity through setWindowAlpha(1f) whenever the popup closes.
 */
package com.velrerel.laohu.activity;

import android.widget.PopupWindow;

class UserBaseInfoDismissListener implements PopupWindow.OnDismissListener {

	final UserBaseInfoActivity activity;

	UserBaseInfoDismissListener(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	// 在Dismiss中回复透明度
	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1f);
	}
}

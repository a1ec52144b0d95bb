/*
 * Runnable queued by postUiUpdate that applies one change on the UI thread: type 21 sets the
 * status text, 22 sets the dial or hang-up button label, and 23 shows a toast; any other type does
 * nothing.
 */
package com.velrerel.laohu.hxcall;

import com.velrerel.laohu.utils.ToastUtils;

/**
 * UI更新
 */
class UiUpdateRunnable implements Runnable {
	final FastCallActivity activity;
	
	private final int type;
	private final String message;
	
	UiUpdateRunnable(FastCallActivity activity, int type, String message) {
		this.activity = activity;
		this.type = type;
		this.message = message;
	}

	@Override
	public void run() {
		//UI更新类型：通话状态
		if(this.type == 21) {
			this.activity.statusText.setText(this.message);
		}
		//UI更新类型：提示
		else if(this.type == 23) {
			ToastUtils.showToast(this.activity.context, this.message, 0);
		}
		//UI更新类型：拨打/挂断按钮
		else if(this.type == 22) {
			this.activity.actionButton.setText(this.message);
		}
	}
}

/*
 * Applies load results: code 1001 merges dataList via updateList; code 1002 empties the list after
 * a refresh, or steps page back after load-more so that page is requested again.
 */
package com.velrerel.laohu.view;

import android.os.Handler;
import android.os.Message;

class ForumListHandler extends Handler {
	final ForumDetailList owner;

	ForumListHandler(ForumDetailList owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:// 刷新列表
			this.owner.updateList();
			break;
		case 1002:// 错误返回
			if (this.owner.refreshType == 0) {
				this.owner.adapter.posts.clear();
				this.owner.adapter.notifyDataSetChanged();
			} else {
				this.owner.page -= 1;
			}
			break;
		}
	}
}

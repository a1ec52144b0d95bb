/*
 * Handles the reply to a MyReplyFragment list request. It dismisses the loading dialog and reads
 * "code". On "1" it builds ForumReplyInfo objects into owner.replies and posts 1001; otherwise it
 * marks no more data and posts 1002. ListMessageHandler then ends the loading indicator for both
 * codes and updates the view.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class ReplyResponseCallback implements HttpCallback {
	final MyReplyFragment owner;

	ReplyResponseCallback(MyReplyFragment this$0) {
		owner = this$0;
	}

	@Override
	public void onResponse(String result) {
		owner.loadingDialog.dismiss();
		String code;
		// If "code" can't be read, the list is left as it was and a toast is shown; a load-more
		// steps its page back through 1002.
		try {
			code = JsonUtils.getStringFromJson(result, "code");
		} catch (Exception e) {
			if (owner.loadType != 0) {
				owner.handler.sendEmptyMessage(1002);
			}
			owner.finishLoading(owner.replyListView);
			ToastUtils.showToast(owner.context, "连接服务器失败");
			return;
		}
		if (code.equals("1")) {
			owner.replies = new ArrayList();
			String resultStr = JsonUtils.getStringFromJson(result, "data");
			// The inner array key here is "Data" with a capital D, unlike the "data" used for the
			// doctor list.
			String listStr = JsonUtils.getStringFromJson(resultStr, "Data");
			ArrayList items = JsonUtils.parseJsonArray(listStr);
			for (int i = 0; i < items.size(); i++) {
				JSONObject obj = (JSONObject) items.get(i);
				ForumReplyInfo reply = new ForumReplyInfo(obj);
				owner.replies.add(reply);
			}

			// noMoreData is reset on every successful page, so a list that earlier ran out can
			// load more again.
			owner.replyListView.noMoreData = false;
			owner.handler.sendEmptyMessage(1001);
		} else {
			owner.replyListView.noMoreData = true;
			owner.handler.sendEmptyMessage(1002);
		}
	}
}

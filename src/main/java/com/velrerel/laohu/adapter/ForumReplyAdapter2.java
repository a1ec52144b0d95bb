/*
 * Lists forum replies, each shown by a recycled ForumReplyView that getView rebinds on every call
 * with callbacks back into this adapter. The callbacks remove a reply, append a sub-reply, or
 * report a deletion. The last two also send a message to the caller's handler.
 */
package com.velrerel.laohu.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.view.ForumReplyView;

import java.util.ArrayList;

public class ForumReplyAdapter2 extends BaseAdapter {

	private Context context;
	/**
	 * Filled by the caller; the callbacks edit it in place by position.
	 */
	public ArrayList replies;

	Handler handler;

	private View parentView;

	public ForumReplyAdapter2(Context context, Handler handler, View view) {
		this.context = context;
		this.replies = new ArrayList();
		this.handler = handler;
		this.parentView = view;
	}

	public int getCount() {
		return this.replies.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View view, ViewGroup arg2) {
		ForumReplyViewHolder2 holder;

		if (view == null) {
			holder = new ForumReplyViewHolder2(this);
			holder.replyView = new ForumReplyView(this.context);

			view = holder.replyView;
			view.setTag(holder);
		} else {
			holder = (ForumReplyViewHolder2) view.getTag();
		}
		ForumReplyInfo reply = (ForumReplyInfo) this.replies.get(position);
		// The position is handed to the view and comes back in the remove and add callbacks, which
		// index replies with it.
		holder.replyView.bind(reply, position, parentView,
				new ReplyRemoveCallback(this),
				new ReplyAddCallback(this));
		holder.replyView.setOnDelItemChange(new ReplyClearCallback(this));

		return view;
	}
}

/*
 * One reply row, rendered as "name回复name:text  time" with the "回复" marker and the trailing time in
 * grey. bindData copies the item's fields and passes them to showReply. Tapping a reply written by
 * another user sends message 10013 to the parent ForumReplyView's handler, carrying that user's
 * name, id, fd_id and type.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.ForumReplyItemInfo;
import com.velrerel.laohu.helper.StringHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;

public class ForumReplyView2 extends LinearLayout implements View.OnClickListener {
	private View rootView;
	private TextView contentView;
	private ForumReplyView listener;
	private String userId;
	private String userName;
	private String replyUserName;
	private String dateline;
	private Context context;
	private String message;
	private String fdId;
	private String type;
	
	public ForumReplyView2(Context context) {
		super(context);
		this.context = context;
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		rootView = View.inflate(context, R.layout.view_forum_item_reply2, null);
		addView(rootView);
		findViews();
		bindListeners();
	}
	
	private void bindListeners() {
		contentView.setOnClickListener(this);
	}

	private void findViews() {
		contentView = (TextView)rootView.findViewById(R.id.reply2Content);
	}
	
	/**
	 * The stored fields feed onClick, so bindData must run before the row can be tapped.
	 */
	public void bindData(ForumReplyItemInfo info, ForumReplyView listener){
		this.listener = listener;
		this.message = info.getMessage();
		this.userId = info.getUser_id();
		this.userName = info.getUsername();
		this.replyUserName = info.getB_userName();
		this.fdId = info.getFd_id();
		this.dateline = info.getDateline();
		this.type = info.getType();
		this.showReply(userName, replyUserName, userId, message, dateline);
	}

	/**
	 * A numeric dateline goes through TimeHelper with the pattern "MM月dd日 HH:mm "; any other value
	 * is shown as it is. userName1, userName2 and content must be non-null because their lengths
	 * are read.
	 */
	public void showReply(String userName1, String userName2, String userId, String content, String dateline) { 
    	this.userId = userId;
    	String time = "";
    	
        if (StringHelper.isNum(dateline)) {
			time = TimeHelper.getTimeForInt("MM" + "月" + "dd" + "日" + " HH:mm ", dateline);
        } else {
        	time = dateline;
        }
        
        String comment = String.format("%s" + "回复" + "%s" + ":" + "%s%s%s", userName1, userName2, content, "  ", time);
        SpannableStringBuilder textSpan = new SpannableStringBuilder(comment);
        
        // start is the index of "回复", which the first span greys out over two characters.
        int start = userName1.length();
        // Example: names "Ann" and "Bob" with content "hi" give end = 3+3+2+2+2 = 12. That is the
        // second separator space, so the second grey span covers it plus the whole time.
        int end = userName1.length() + userName2.length() + content.length() + "  ".length() + 2;
        
		textSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ff999999)), 
				start, start + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		textSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ff999999)), 
				end, comment.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		
		contentView.setText(textSpan);
	}

	@Override
	public void onClick(View view) {
		// Replies by the logged-in user are ignored, so a tap can only target someone else.
		if (!userId.equals(UserHelper.getUserInfo(context).getId())) {
			Message msg = listener.handler.obtainMessage();
			msg.what = 10013;
			Bundle bundle = new Bundle();
			bundle.putString("userName", userName);
			bundle.putString("userId", userId);
			bundle.putString("fdId", fdId);
			bundle.putString("b_type", type);
			msg.setData(bundle);
			listener.handler.sendMessage(msg);
		}
	}
}

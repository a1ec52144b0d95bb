/*
 * Holds the fourteen views of one red packet row, seven for the sent layout and seven for the
 * received layout. RedPacketsAdapter looks them up once per inflated row and then fills only the
 * half that matches the record's packet type.
 */
package com.velrerel.laohu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RedPacketsViewHolder {
	LinearLayout sendLayout;//红包发送布局
	ImageView senderAvatar;//红包发送者头像
	TextView senderName;//红包发送者的名字
	TextView senderType;//红包发送者的类型
	TextView senderMoney;//红包发送的金额
	TextView senderDate;//红包发送的日期
	TextView senderTime;//红包发送的时间

	LinearLayout receiveLayout;//红包接收布局
	TextView receiverDate;//红包接收者的接收者【领取】的日期
	TextView receiverTime;//红包接收者的接收者【领取】的时间
	TextView receiverMoney;//红包接收者的【领取】的金额
	ImageView receiverAvatar;//红包接收者的接收者【领取】的头像
	TextView receiverName;//红包接收者的接收者【领取】的名字
	TextView receiverType;//红包接收者的接收者【领取】的类型
	final RedPacketsAdapter adapter;

	RedPacketsViewHolder(RedPacketsAdapter redPacketsAdapter) {
		super();
		this.adapter = redPacketsAdapter;
	}
}

/*
 * Supplies chat rows for an EMConversation to a list view: each message becomes a freshly inflated
 * text, image or voice row, sent or received, and then gets an avatar and a time. Image rows open
 * a pager on tap. Voice rows get a VoiceClickListener that plays the clip and animates its icon
 * with the frame sets built here. Received avatars come from the doctor record when one was given,
 * else from the shared groupMembers map keyed by sender. A missing entry triggers a group member
 * request whose callback refills that map and then sets the image.
 */
package com.velrerel.laohu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.GroupMemberInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.io.File;
import java.util.HashMap;

public class ChatAdapter extends BaseAdapter {

	/**
	 * When non-null, every received message shows this doctor's picture and the group member
	 * lookup is skipped.
	 */
	private DoctorDetailInfo doctorInfo = null;
	/**
	 * Sender id to GroupMemberInfo. GroupMemberCallback clears and refills it, and
	 * GroupMemberAvatarUpdater reads it. It must not be null when doctorInfo is null, since
	 * received rows then read it.
	 */
	HashMap groupMembers;
	/**
	 * Id passed to the group member request when a sender is not yet in groupMembers.
	 */
	private String toUser;
	Context context;
	Activity activity;
	/**
	 * Set by the caller after construction. getCount and getView read all messages from it, so it
	 * must be assigned before the list asks for rows.
	 */
	public EMConversation conversation;
	/**
	 * Both frame sets hold three frames each; every VoiceClickListener of this adapter shares
	 * them, and VoiceFrameUpdater cycles through them.
	 */
	Drawable sendFrames[];
	Drawable receiveFrames[];
	/**
	 * Used for chat images and group member avatars as well as the doctor picture. Both option
	 * sets cache in memory and on disk, and show a placeholder while loading or on failure.
	 */
	DisplayImageOptions doctorImageOptions;
	private DisplayImageOptions selfImageOptions;

	private UserInfo userInfo;
	
	public ChatAdapter(Activity activity, String user, HashMap members, DoctorDetailInfo doctorInfo)
	{
		this.context = activity;
		this.activity = activity;
		this.toUser = user;
		this.doctorInfo = doctorInfo;
		this.groupMembers = members;
		
		// Read once here; every sent row shows this snapshot's image URL.
		userInfo = UserHelper.getUserInfo(context);
		
		doctorImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.dock_photo).showImageOnFail(R.drawable.dock_photo).build();
		selfImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_user_avatar).showImageOnFail(R.drawable.default_user_avatar).build();
		
		receiveFrames = new Drawable[] {
				activity.getResources().getDrawable(R.drawable.chatfrom_voice_playing_f1),
				activity.getResources().getDrawable(R.drawable.chatfrom_voice_playing_f2),
				activity.getResources().getDrawable(R.drawable.chatfrom_voice_playing_f3)
		};
		
		sendFrames = new Drawable[] {
				activity.getResources().getDrawable(R.drawable.chatto_voice_playing_f1),
				activity.getResources().getDrawable(R.drawable.chatto_voice_playing_f2),
				activity.getResources().getDrawable(R.drawable.chatto_voice_playing_f3)
		};
	}
	
	/**
	 * Posts the toast to the UI thread, so callers such as GroupMemberCallback may call it from
	 * any thread.
	 */
	final void showToast(String message) {	
		this.activity.runOnUiThread(new ShowToastTask(this, message));
	}

	public int getCount()
	{
		return conversation.getAllMessages().size();
	}

	public Object getItem(int arg0)
	{
		return null;
	}

	public long getItemId(int arg0)
	{
		return 0L;
	}

	public View getView(int position, View view, ViewGroup arg2)
	{
		ChatViewHolder holder;	
		EMMessage message = (EMMessage)this.conversation.getAllMessages().get(position);
		// The holder is not stored as a tag. Each call inflates a new row and ignores the recycled
		// view, so the layout always matches the message type and direction.
		holder = new ChatViewHolder(this);
		if (message.getType() == EMMessage.Type.TXT) {
			TextMessageBody body = (TextMessageBody)message.getBody();
			if (message.direct == EMMessage.Direct.RECEIVE)
			{
				holder.view = View.inflate(context, R.layout.receive_message_layout, null);		
			} else {
				holder.view = View.inflate(context, R.layout.send_message_view, null);
			}		
			((TextView)holder.view.findViewById(R.id.message_content)).setText(body.getMessage());		
		}
		
		if (message.getType() == EMMessage.Type.IMAGE) {
			if (message.direct == EMMessage.Direct.RECEIVE)
			{
				holder.view = View.inflate(context, R.layout.receive_image_layout, null);
			} else {
				holder.view = View.inflate(context, R.layout.send_image_layout, null);
			}
			
			ImageView image = (ImageView)holder.view.findViewById(R.id.chat_image);			
			ImageMessageBody body = (ImageMessageBody)message.getBody();
			
			// A local copy is preferred, otherwise the remote URL is loaded. The tag keeps the
			// same URL so ChatImageClickListener can open it, and doctorImageOptions supplies the
			// placeholder while loading.
			if (new File(body.getLocalUrl()).exists()) {
				String url = "file://" + body.getLocalUrl();
				ImageLoaderManager.getInstance(context).displayImageWithListener(doctorImageOptions, image, "file://" + body.getLocalUrl());
				image.setTag("file://" + body.getLocalUrl());
			} else {
				String url = body.getRemoteUrl();
				
				ImageLoaderManager.getInstance(context).displayImageWithListener(doctorImageOptions, image, body.getRemoteUrl());
				image.setTag(body.getRemoteUrl());
			}
			
			image.setOnClickListener(new ChatImageClickListener(this, image));
		}
		
		if (message.getType() == EMMessage.Type.VOICE) {
			if (message.direct == EMMessage.Direct.RECEIVE)
			{
				holder.view = View.inflate(context, R.layout.receive_voice_layout, null);
			} else {
				holder.view = View.inflate(context, R.layout.send_voice_layout, null);
			}
			
			ImageView audioIcon = (ImageView)holder.view.findViewById(R.id.im_item_voice_image);
			TextView audioString = (TextView)holder.view.findViewById(R.id.im_item_voice_length);
			VoiceMessageBody body = (VoiceMessageBody)message.getBody();
			// Length text, traced: 45 gives 45'', 125 gives 2'5'', 120 gives 2 with no mark, and
			// 60 gives 60''.
			int voiceLength = body.getLength();
			
			String length;
			if (voiceLength > 60) {
				if (voiceLength % 60 > 0) {
					length = String.valueOf(voiceLength / 60) + "'" + String.valueOf(voiceLength % 60) + "''";
				} else {
					length = String.valueOf(voiceLength / 60);
				}
			} else {
				length = String.valueOf(voiceLength) + "''";
			}
			
			audioString.setText(length);
			
			// The tag holds the local path when that file exists, else the remote URL. The
			// listener below captures it as its playback source.
			if (new File(body.getLocalUrl()).exists()) {
				audioIcon.setTag(body.getLocalUrl());
			} else {
				audioIcon.setTag(body.getRemoteUrl());
			}
			
			// 10002: received voice message, 10003: sent voice message
			audioIcon.setOnClickListener(new VoiceClickListener(this, (String)audioIcon.getTag(), 
					audioIcon, message.direct == EMMessage.Direct.RECEIVE ? 10002 : 10003));
		}
		
		// Any other message type falls back to the plain text row without content, so the avatar
		// and date lookups below still find their views.
		if (holder.view == null) {
			holder.view = View.inflate(context, message.direct == EMMessage.Direct.RECEIVE
					? R.layout.receive_message_layout : R.layout.send_message_view, null);
		}
		// getFrom is the key into groupMembers.
		String user = message.getFrom();
		ImageView image = (ImageView)holder.view.findViewById(R.id.im_item_photo);
		TextView time = (TextView)holder.view.findViewById(R.id.date);
		if (message.direct == EMMessage.Direct.SEND) {
			ImageLoaderManager.getInstance(context).displayImageWithListener(selfImageOptions, image, this.userInfo.getUserImgUrl());
		} else {
			if (doctorInfo != null)
			{
				ImageLoaderManager.getInstance(context).displayImageWithListener(doctorImageOptions, image, doctorInfo.getD_user_img());
			} else {
				if (groupMembers.get(user) != null)
				{
					ImageLoaderManager.getInstance(context).displayImageWithListener(doctorImageOptions, image, ((GroupMemberInfo)groupMembers.get(user)).getUser_img());
				} else {
					// Each row whose sender is unknown sends its own request. The callback refills
					// groupMembers and then loads the avatar into this row's image.
					ApiRequests.getGroupMembers(context, this.toUser, new GroupMemberCallback(this, user, image));
				}
			}
		}

		// msgTime is turned to text and formatted by TimeHelper as hours, minutes and seconds.
		String date = TimeHelper.getTimeForInt("HH:mm:ss", String.valueOf(message.getMsgTime()));
		time.setText(date);
		
		return holder.view;
	}
}

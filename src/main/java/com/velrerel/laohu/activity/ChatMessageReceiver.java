/*
 * Ordered-broadcast receiver for incoming chat messages in MainActivity. It records the sender,
 * looks the message up in EMChatManager by its id, then either hands it to the open chat screen or
 * asks MainActivity to show a notification. Group messages go through TeamAskActivity and set
 * chatType 5; all others go through FreeConsultationActivity and set chatType 4. Both chat screens
 * are reached through their static isForeground flag and instance field.
 */
package com.velrerel.laohu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.velrerel.laohu.utils.LogUtils;

class ChatMessageReceiver extends BroadcastReceiver
{
  final MainActivity activity;

  ChatMessageReceiver(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    LogUtils.logError("进入广播");
    // Aborting the ordered broadcast keeps receivers further down the chain from getting this
    // message.
    abortBroadcast();
    String str1 = paramIntent.getStringExtra("msgid");
    String str2 = paramIntent.getStringExtra("from");
    // The first character of from is dropped, so a sender "x42" gives userId "42". A null or empty
    // sender leaves userId as it was.
    if ((str2 != null) && (!str2.equals("")))
      this.activity.userId = str2.substring(1);
    EMMessage localEMMessage = EMChatManager.getInstance().getMessage(str1);
    if (localEMMessage.getChatType() == EMMessage.ChatType.GroupChat)
    {
      this.activity.chatType = 5;
      this.activity.groupId = localEMMessage.getTo();
      // If TeamAskActivity is in front but showing a different group, neither branch runs, so the
      // message is neither delivered nor notified.
      if (!TeamAskActivity.isForeground)
      {
        LogUtils.logError("聊天activity不在前台,显示通知栏, 点击进入聊天界面");
        this.activity.showNotification();
      }
      else if (this.activity.groupId.equals(TeamAskActivity.groupId))
      {
        LogUtils.logError("聊天activity在前台且正在与from聊天, 那么接受消息");
        TeamAskActivity.groupId = this.activity.groupId;
        TeamAskActivity.instance.onMessageReceived(localEMMessage);
      }
    }
    else
    {
      this.activity.chatType = 4;
      this.activity.otherId = localEMMessage.getFrom();
      // Private messages are delivered whenever FreeConsultationActivity is in front, without
      // comparing the sender to the open conversation.
      if (!FreeConsultationActivity.isForeground)
        this.activity.showNotification();
      else
        FreeConsultationActivity.instance.onNewMessage(localEMMessage);
    }
  }
}

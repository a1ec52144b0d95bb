package com.easemob.chat;

import java.util.UUID;

/** Stand-in for the Easemob chat SDK's chat message, kept by the in-process store (EMChatManager). */
public class EMMessage {
    public enum Type { TXT, IMAGE, VOICE }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat }

    public Direct direct;
    private final Type type;
    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private MessageBody body;

    EMMessage(Type type, Direct direct, String from) {
        this.type = type;
        this.direct = direct;
        this.from = from;
    }

    /** A new outgoing message from the logged-in user. */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND, EMChatManager.getInstance().currentUser);
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    /** Sets the receiver: a user id, or the group id of a group chat. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    public MessageBody getBody() {
        return body;
    }

    /** Creation time in milliseconds. */
    public long getMsgTime() {
        return msgTime;
    }

    public String getMsgId() {
        return msgId;
    }
}

package com.easemob.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Easemob chat SDK's conversation: the messages with one user or group, in the order they were added. */
public class EMConversation {
    private final List<EMMessage> messages = new CopyOnWriteArrayList<EMMessage>();

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** Adds a message once; a message already held (same msgId) is not added again. */
    public synchronized void addMessage(EMMessage message) {
        for (EMMessage m : messages) {
            if (m.getMsgId().equals(message.getMsgId())) {
                return;
            }
        }
        messages.add(message);
    }
}

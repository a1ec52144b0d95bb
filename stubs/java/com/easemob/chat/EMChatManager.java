package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMCallStateChangeListener.CallError;
import com.easemob.chat.EMCallStateChangeListener.CallState;
import com.easemob.exceptions.EMServiceNotReadyException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Easemob chat SDK's EMChatManager: a small in-process chat store (there is no chat
 * server). Login marks the user connected (an empty user name or password is refused); sent
 * messages are stored in the receiver's conversation;
 * {@link #receiveMessage} delivers an incoming message. Voice calls need a device and a network that
 * are not here: a call is simulated by driving the state listeners on the main looper.
 */
public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private final Map<String, EMMessage> messages = new HashMap<String, EMMessage>();
    private final List<EMCallStateChangeListener> callListeners = new ArrayList<EMCallStateChangeListener>();
    private boolean inCall;
    String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    /** Logs in; there is no account store, so only an empty user name or password is refused. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0 || password == null || password.length() == 0) {
            callback.onError(-1, "invalid user name or password");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    /** The store lives in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The one conversation with a user or group id, created empty on first use. */
    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized EMMessage getMessage(String msgId) {
        return messages.get(msgId);
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (!isConnected()) {
            callback.onError(-1, "not logged in");
            return;
        }
        store(message.getTo(), message);
        callback.onSuccess();
    }

    /**
     * Delivers an incoming message, as the chat server would (called by the replacement server side
     * or a test): stores it in the conversation of its sender (of the group, for a group chat) and
     * announces it by the ordered new-message broadcast with the extras "msgid" and "from".
     */
    public EMMessage receiveMessage(Context context, EMMessage.Type type, EMMessage.ChatType chatType,
            String from, String to, MessageBody body) {
        EMMessage message = new EMMessage(type, EMMessage.Direct.RECEIVE, from);
        message.setChatType(chatType);
        message.setReceipt(to);
        message.addBody(body);
        store(chatType == EMMessage.ChatType.GroupChat ? to : from, message);
        Intent intent = new Intent(getNewMessageBroadcastAction());
        intent.setPackage(context.getPackageName());
        intent.putExtra("msgid", message.getMsgId());
        intent.putExtra("from", from);
        context.sendOrderedBroadcast(intent, null);
        return message;
    }

    private synchronized void store(String conversationId, EMMessage message) {
        messages.put(message.getMsgId(), message);
        getConversation(conversationId).addMessage(message);
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg";
    }

    public String getIncomingCallBroadcastAction() {
        return "easemob.incomingcall";
    }

    public void addVoiceCallStateChangeListener(EMCallStateChangeListener listener) {
        callListeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        callListeners.remove(listener);
    }

    /** Simulates an outgoing call that the other side answers: CONNECTING, CONNECTED, ACCEPTED. */
    public void makeVoiceCall(String username) throws EMServiceNotReadyException {
        if (!isConnected()) {
            throw new EMServiceNotReadyException("not logged in");
        }
        inCall = true;
        postCallState(CallState.CONNECTING);
        postCallState(CallState.CONNECTED);
        postCallState(CallState.ACCEPTED);
    }

    /** Hangs up the current call: DISCONNNECTED with no error. */
    public void endCall() {
        if (inCall) {
            inCall = false;
            postCallState(CallState.DISCONNNECTED);
        }
    }

    private void postCallState(final CallState state) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMCallStateChangeListener listener : new ArrayList<EMCallStateChangeListener>(callListeners)) {
                    listener.onCallStateChanged(state, (CallError) null);
                }
            }
        });
    }
}

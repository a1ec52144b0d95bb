package com.easemob.chat;

/** Stand-in for the Easemob SDK's voice call state listener. */
public interface EMCallStateChangeListener {
    enum CallState { CONNECTING, CONNECTED, ACCEPTED, DISCONNNECTED }

    enum CallError { REJECTED, ERROR_TRANSPORT, ERROR_INAVAILABLE, ERROR_BUSY, ERROR_NORESPONSE }

    void onCallStateChanged(CallState state, CallError error);
}

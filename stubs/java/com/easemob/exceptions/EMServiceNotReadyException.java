package com.easemob.exceptions;

/** Stand-in for the Easemob SDK's exception thrown when the chat service is not ready (no user logged in). */
public class EMServiceNotReadyException extends Exception {
    public EMServiceNotReadyException(String message) {
        super(message);
    }
}

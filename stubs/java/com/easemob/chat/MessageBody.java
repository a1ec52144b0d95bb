package com.easemob.chat;

/** Stand-in for the Easemob chat SDK's common message body type. */
public abstract class MessageBody {
}

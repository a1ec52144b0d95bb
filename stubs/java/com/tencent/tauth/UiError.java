package com.tencent.tauth;

/** Stand-in for the QQ sign-in SDK's error value. */
public class UiError {
}

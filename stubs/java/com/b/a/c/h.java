package com.b.a.c;

/** Stand-in for xUtils' response holder (ResponseInfo, obfuscated name): the downloaded result. */
public class h {
    public final Object result;

    public h(Object result) {
        this.result = result;
    }
}

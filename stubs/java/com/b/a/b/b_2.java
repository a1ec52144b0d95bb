package com.b.a.b;

/** Stand-in for xUtils' HttpException (obfuscated name). */
public class b_2 extends Exception {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}

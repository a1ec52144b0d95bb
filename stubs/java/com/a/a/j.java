package com.a.a;

import com.facebook.rebound.Spring;

/** Adapter for Rebound's Spring under its obfuscated name: b() = getCurrentValue. */
public class j {
    private final Spring spring;

    public j(Spring spring) {
        this.spring = spring;
    }

    public double b() {
        return spring.getCurrentValue();
    }
}

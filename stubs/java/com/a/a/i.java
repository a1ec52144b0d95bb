package com.a.a;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/** Adapter for Rebound's SimpleSpringListener under its obfuscated name: each update reaches a(j). */
public class i extends SimpleSpringListener {
    public void a(j spring) {
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        a(new j(spring));
    }
}

package com.c.a.b;

/** Adapter for Universal Image Loader's DisplayImageOptions under its obfuscated name: holds the real options. */
public class d_2 {
    final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    public d_2(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        this.options = options;
    }
}

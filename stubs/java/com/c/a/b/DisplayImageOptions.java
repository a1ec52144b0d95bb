package com.c.a.b;

/** Adapter for Universal Image Loader's DisplayImageOptions under the readable name the chat screen uses (built by ImageOptionsBuilder). */
public class DisplayImageOptions extends d_2 {
    DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        super(options);
    }
}

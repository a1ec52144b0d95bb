package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Adapter for Universal Image Loader's ImageLoaderConfiguration under its obfuscated name: a(Context) = createDefault. */
public class h {
    final ImageLoaderConfiguration configuration;

    private h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static h a(Context context) {
        return new h(ImageLoaderConfiguration.createDefault(context));
    }
}

package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Adapter for Universal Image Loader's ImageLoader under its obfuscated name: a() = getInstance, a(h) = init, a(uri, view[, listener or options]) = displayImage. */
public class g_2 {
    private static final g_2 instance = new g_2();
    private final ImageLoader loader = ImageLoader.getInstance();

    public static g_2 a() {
        return instance;
    }

    public void a(h configuration) {
        loader.init(configuration.configuration);
    }

    public void a(String uri, ImageView view) {
        loader.displayImage(uri, view);
    }

    public void a(String uri, ImageView view, com.c.a.b.f.c_2 listener) {
        loader.displayImage(uri, view, listener);
    }

    public void a(String uri, ImageView view, d_2 options) {
        loader.displayImage(uri, view, options.options);
    }
}

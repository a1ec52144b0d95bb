package com.c.a.b.f;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** Adapter for Universal Image Loader's ImageLoadingListener under its obfuscated name. */
public interface c_2 extends ImageLoadingListener {
}

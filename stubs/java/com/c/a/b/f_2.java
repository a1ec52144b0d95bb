package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Adapter for Universal Image Loader's DisplayImageOptions.Builder under its obfuscated name:
 * a(boolean) = cacheInMemory, b(boolean) = cacheOnDisk, c(int) = showImageOnLoading,
 * b(int) = showImageOnFail, a(int) = showImageForEmptyUri, a(Bitmap.Config) = bitmapConfig, a() = build.
 */
public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public f_2 a(boolean cacheInMemory) {
        builder.cacheInMemory(cacheInMemory);
        return this;
    }

    public f_2 b(boolean cacheOnDisk) {
        builder.cacheOnDisk(cacheOnDisk);
        return this;
    }

    public f_2 c(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    public f_2 b(int imageRes) {
        builder.showImageOnFail(imageRes);
        return this;
    }

    public f_2 a(int imageRes) {
        builder.showImageForEmptyUri(imageRes);
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public d_2 a() {
        return new d_2(builder.build());
    }
}

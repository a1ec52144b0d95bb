package com.c.a.b;

/** Adapter for Universal Image Loader's DisplayImageOptions.Builder under the readable names the chat screen uses. */
public class ImageOptionsBuilder {
    private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
            new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

    public ImageOptionsBuilder setInMemoryCache(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    public ImageOptionsBuilder setOnDiskCache(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    public ImageOptionsBuilder setLoadingImageRes(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    public ImageOptionsBuilder setEmptyImageRes(int imageRes) {
        builder.showImageForEmptyUri(imageRes);
        return this;
    }

    public DisplayImageOptions build() {
        return new DisplayImageOptions(builder.build());
    }
}

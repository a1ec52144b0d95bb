package com.easemob.chat;

import java.io.File;

/** Stand-in for the Easemob chat SDK's image message body. */
public class ImageMessageBody extends FileMessageBody {
    private boolean sendOriginalImage;

    public ImageMessageBody(File file) {
        super(file);
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }
}

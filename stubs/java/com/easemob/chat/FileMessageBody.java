package com.easemob.chat;

import java.io.File;

/** Stand-in for the Easemob chat SDK's body of a message that carries a file. There is no file server, so a file is never uploaded and has no remote URL. */
public abstract class FileMessageBody extends MessageBody {
    private final String localUrl;

    FileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return null;
    }
}

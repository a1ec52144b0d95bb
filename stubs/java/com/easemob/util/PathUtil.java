package com.easemob.util;

import com.easemob.chat.EMChat;

import java.io.File;

/** Stand-in for the Easemob SDK's PathUtil: chat files live in the app's private files directory. */
public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    /** The directory for chat images (camera output); the caller creates it. */
    public File getImagePath() {
        return new File(EMChat.getInstance().getAppContext().getFilesDir(), "chat/image");
    }
}

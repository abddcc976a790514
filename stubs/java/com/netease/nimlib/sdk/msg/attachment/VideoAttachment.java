/* Stand-in for the NetEase NIM SDK (see NIMClient): a video message's file (see FileAttachment). */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class VideoAttachment extends FileAttachment {
    public VideoAttachment(String attach) {
        super(attach);
    }

    public VideoAttachment(File file, long duration, int width, int height, String displayName) {
        super(file);
    }
}

/* Stand-in for the NetEase NIM SDK (see NIMClient): a picture message's file (see FileAttachment). */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment(String attach) {
        super(attach);
    }

    public ImageAttachment(File file, String displayName) {
        super(file);
    }
}

/* Stand-in for the NetEase NIM SDK (see NIMClient): turns a received custom attachment's text back into an object. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}

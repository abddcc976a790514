/* Stand-in for the NetEase NIM SDK (see NIMClient): the content of a non-text message. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The attachment as sent (send = true) or as stored on this device (false). */
    String toJson(boolean send);
}

/* Stand-in for the NetEase NIM SDK (see NIMClient): a conversation with its last message and unread count. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface RecentContact {
    String getContactId();

    long getTime();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    String getContent();

    int getUnreadCount();
}

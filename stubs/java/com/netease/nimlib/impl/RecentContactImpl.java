/* Stand-in for the NetEase NIM SDK (see NIMClient): a conversation of the local store. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class RecentContactImpl implements RecentContact {
    final String contactId;
    long time;
    MsgTypeEnum msgType;
    MsgAttachment attachment;
    String content;
    int unreadCount;

    RecentContactImpl(String contactId) {
        this.contactId = contactId;
    }

    /** Takes the message as the conversation's latest one when it is not older. */
    void show(IMMessageImpl message) {
        if (message.time >= time) {
            time = message.time;
            msgType = message.msgType;
            attachment = message.attachment;
            content = message.content;
        }
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }
}

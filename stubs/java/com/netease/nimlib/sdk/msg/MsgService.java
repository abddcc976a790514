/* Stand-in for the NetEase NIM SDK (see NIMClient): sending, storing and querying messages and conversations. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** For setChattingAccount: no conversation is on screen. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores a message as received from fromAccount and announces it like a received one. */
    InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount);

    /** Stores a message with the given time; notify announces it to the receive observers. */
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    /** Stores a changed status (e.g. a voice message now read). */
    void updateIMMessageStatus(IMMessage message);

    /** Stores a message's changed local extension and status. */
    void updateIMMessage(IMMessage message);

    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    /** Up to limit messages of the anchor's conversation before it (QUERY_OLD), oldest first (asc). */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);

    int getTotalUnreadCount();

    /** The conversation on screen: its messages arrive read, without notification. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    RecentContact queryRecentContact(String account, SessionTypeEnum sessionType);

    /** Newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts(int limit);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);
}

/*
 * Stand-in for the NetEase NIM SDK (see NIMClient): builds messages to send, and converts a message to and
 * from its JSON form. In that form "1" is the conversation's account, "2" the sender, "15" the remote
 * extension and "16" the push payload (both as JSON texts); see impl.MessageJson for the other keys.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.impl.IMMessageImpl;
import com.netease.nimlib.impl.MessageJson;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl message = IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.text, null);
        message.content = text;
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.image, new ImageAttachment(file, displayName));
    }

    /** duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.audio, new AudioAttachment(file, duration));
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        return IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.video,
                new VideoAttachment(file, duration, width, height, displayName));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.custom, attachment);
    }

    public static IMMessage createNrtcNetcallMessage(String sessionId, SessionTypeEnum sessionType, NetCallAttachment attachment) {
        return IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.nrtc_netcall, attachment);
    }

    /** A message with no content: an anchor for history queries, or a pointer to a conversation. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessageImpl message = IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.undef, null);
        message.time = time;
        return message;
    }

    public static String convertMessageToJson(IMMessage message) {
        return MessageJson.toJson((IMMessageImpl) message);
    }

    /** Null when the text is no message. */
    public static IMMessage createFromJson(String json) {
        return MessageJson.fromJson(json);
    }
}

/*
 * Stand-in for the NetEase NIM SDK (see NIMClient): a message's JSON form, used on the wire between the
 * client and the IM cloud and by MessageBuilder. Keys: "0" session type, "1" the conversation's account,
 * "2" the sender, "3" message type, "4" text, "5" attachment, "6" time, "7" id, "8" push text,
 * "9" sender's nickname, "15" remote extension and "16" push payload (both as JSON texts).
 */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MessageJson {
    /** The app's parser of custom attachments (MsgService.registerCustomAttachmentParser). */
    public static volatile MsgAttachmentParser parser;

    private MessageJson() {
    }

    public static String toJson(IMMessageImpl m) {
        try {
            JSONObject json = new JSONObject()
                    .put("0", m.sessionType.getValue()).put("1", m.sessionId).put("2", m.fromAccount)
                    .put("3", m.msgType.getValue()).put("4", m.content).put("6", m.time).put("7", m.uuid)
                    .put("8", m.pushContent).put("9", m.fromNick);
            if (m.attachment != null) {
                json.put("5", m.attachment.toJson(true));
            }
            if (m.remoteExtension != null) {
                json.put("15", new JSONObject(m.remoteExtension).toString());
            }
            if (m.pushPayload != null) {
                json.put("16", new JSONObject(m.pushPayload).toString());
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The message as the logged-in account sees it: sent by it when it is the sender. Null for no message. */
    public static IMMessageImpl fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            IMMessageImpl m = new IMMessageImpl();
            // Every session type other than None becomes P2P here, while the SDK keeps team
            // sessions apart as their own type.
            m.sessionType = json.optInt("0") == SessionTypeEnum.None.getValue() ? SessionTypeEnum.None : SessionTypeEnum.P2P;
            m.sessionId = json.optString("1", null);
            m.fromAccount = json.optString("2", null);
            m.msgType = MsgTypeEnum.typeOfValue(json.optInt("3", MsgTypeEnum.undef.getValue()));
            m.content = json.optString("4", null);
            m.time = json.optLong("6");
            m.uuid = json.optString("7", m.uuid);
            m.pushContent = json.optString("8", null);
            m.fromNick = json.optString("9", null);
            m.attachment = parseAttachment(m.msgType, json.optString("5", null));
            m.remoteExtension = json.has("15") ? toMap(new JSONObject(json.getString("15"))) : null;
            m.pushPayload = json.has("16") ? toMap(new JSONObject(json.getString("16"))) : null;
            boolean mine = m.fromAccount != null && Objects.equals(m.fromAccount, NimSession.account);
            m.direct = mine ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
            m.status = mine ? MsgStatusEnum.success : MsgStatusEnum.unread;
            m.attachStatus = AttachStatusEnum.def;
            return m;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The copy that the receiver of a message sent by another account gets. */
    public static IMMessageImpl received(String text) {
        IMMessageImpl m = fromJson(text);
        m.sessionId = m.fromAccount;
        m.direct = MsgDirectionEnum.In;
        m.status = MsgStatusEnum.unread;
        return m;
    }

    private static MsgAttachment parseAttachment(MsgTypeEnum type, String attach) {
        if (attach == null) {
            return null;
        }
        switch (type) {
            case image:
                return new ImageAttachment(attach);
            case audio:
                return new AudioAttachment(attach);
            case video:
                return new VideoAttachment(attach);
            case nrtc_netcall:
                return new NetCallAttachment(attach);
            case custom:
                MsgAttachmentParser p = parser;
                try {
                    return p != null ? p.parse(attach) : null;
                } catch (RuntimeException e) {
                    return null;
                }
            default:
                return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(json.get(key)));
        }
        return map;
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}

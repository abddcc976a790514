package app.chat.attachment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.HashMap;
import java.util.Map;

import app.chat.message.CustomMessage;

/**
 * The custom attachments' wire form, {"type": code, "data": {fields}}. Each code is parsed into the
 * last class of its chain, so it is an instance of every class the app checks for that kind.
 */
public class CustomAttachmentParser implements MsgAttachmentParser {
    public static final int TYPE_QUESTION = 103;
    public static final int TYPE_TEXT = 104;
    public static final int TYPE_CALL = 109;
    public static final int TYPE_GIFT = 112;
    public static final int TYPE_PRIVATE_PICTURE = 114;
    public static final int TYPE_GIFT_REQUEST = 115;
    public static final int TYPE_MAP = 117;
    public static final int TYPE_PICTURE_UNLOCKED = 118;
    public static final int TYPE_COVER_CALL = 119;
    public static final int TYPE_PUSH = 200;
    public static final int TYPE_ANALYTICS = 201;

    private static final Gson GSON = new Gson();
    private static final Map<Integer, Class<? extends MsgAttachment>> TYPES = new HashMap<>();

    static {
        TYPES.put(TYPE_QUESTION, SystemAttachment.class);
        TYPES.put(TYPE_TEXT, TextAttachment.class);
        TYPES.put(TYPE_CALL, CallAttachment.class);
        TYPES.put(TYPE_GIFT, CustomMessage.class);
        TYPES.put(TYPE_PRIVATE_PICTURE, ImageAttachment.class);
        TYPES.put(TYPE_GIFT_REQUEST, RequestGiftAttachment.class);
        TYPES.put(TYPE_MAP, StrategyAttachment.class);
        TYPES.put(TYPE_PICTURE_UNLOCKED, UnlockPicAttachment.class);
        TYPES.put(TYPE_COVER_CALL, VideoCallAttachment.class);
        TYPES.put(TYPE_PUSH, ActionAttachment.class);
        TYPES.put(TYPE_ANALYTICS, AnalyticsAttachment.class);
    }

    /** The wire form of an attachment of the given code. */
    public static String pack(int type, MsgAttachment attachment) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("data", GSON.toJsonTree(attachment));
        return json.toString();
    }

    /** Null for an unknown code. */
    @Override
    public MsgAttachment parse(String attach) {
        JsonObject json = GSON.fromJson(attach, JsonObject.class);
        Class<? extends MsgAttachment> type = TYPES.get(json.get("type").getAsInt());
        if (type == null) {
            return null;
        }
        return GSON.fromJson(json.has("data") ? json.get("data") : new JsonObject(), type);
    }
}

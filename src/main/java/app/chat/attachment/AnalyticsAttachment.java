/*
 * A server-sent analytics event: its name, its parameters and where it should be recorded.
 */
package app.chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;

/** An analytics event the server asks the app to record. */
public class AnalyticsAttachment implements MsgAttachment {
    public String name;
    public HashMap<String, Object> params;
    /**
     * Boxed, so a flag missing from the message JSON stays null rather than false; callers must
     * check for null.
     */
    public Boolean toServer;
    public Boolean toFirebase;

    public String getName() {
        return name;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public Boolean isToServer() {
        return toServer;
    }

    public Boolean isToFirebase() {
        return toFirebase;
    }

    @Override
    public String toJson(boolean send) {
        // Packs under code 201, which the parser maps back to this class.
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_ANALYTICS, this);
    }
}

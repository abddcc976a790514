/* Stand-in for the NetEase NIM SDK (see NIMClient): a call record: call type, outcome and each side's talk time. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetCallAttachment implements MsgAttachment {
    private int type;
    private int status;
    private final List<Duration> durations = new ArrayList<>();

    private NetCallAttachment() {
    }

    /** Reads a record as toJson wrote it. */
    public NetCallAttachment(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            type = json.optInt("type");
            status = json.optInt("status");
            JSONArray list = json.optJSONArray("durations");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                durations.add(new Duration(item.optString("accid"), item.optInt("duration")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The channel type's value (ChannelType.getValue()). */
    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public List<Duration> getDurations() {
        return durations;
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONArray list = new JSONArray();
            for (Duration d : durations) {
                list.put(new JSONObject().put("accid", d.accid).put("duration", d.duration));
            }
            return new JSONObject().put("type", type).put("status", status).put("durations", list).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Duration implements Serializable {
        private final String accid;
        private final int duration;

        public Duration(String accid, int duration) {
            this.accid = accid;
            this.duration = duration;
        }

        public String getAccid() {
            return accid;
        }

        /** The talk time in seconds. */
        public int getDuration() {
            return duration;
        }
    }

    public static class NetCallAttachmentBuilder {
        private final NetCallAttachment attachment = new NetCallAttachment();

        public NetCallAttachmentBuilder withType(int type) {
            attachment.type = type;
            return this;
        }

        public NetCallAttachmentBuilder withStatus(int status) {
            attachment.status = status;
            return this;
        }

        public NetCallAttachment build() {
            return attachment;
        }
    }
}

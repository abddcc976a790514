/* Stand-in for the NetEase NIM SDK (see NIMClient): a voice message's file and length (see FileAttachment). */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment(String attach) {
        super(attach);
    }

    public AudioAttachment(File file, long duration) {
        super(file);
        this.duration = duration;
    }

    /** The length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    protected void save(JSONObject json, boolean send) throws JSONException {
        super.save(json, send);
        json.put("dur", duration);
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        duration = json.optLong("dur");
    }
}

/*
 * Stand-in for the NetEase NIM SDK (see NIMClient): a message's file. The sender's copy points at the
 * chosen local file; sending stores it in the IM cloud under getUrl(); the receiver downloads it
 * (MsgService.downloadAttachment) to getPathForSave(), or the thumbnail copy to its thumbnail path.
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.impl.NimSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    private String path;
    private String url;
    private String extension;

    /** Reads an attachment as toJson wrote it. */
    public FileAttachment(String attach) {
        try {
            load(new JSONObject(attach));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    FileAttachment(File file) {
        path = file.getAbsolutePath();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        extension = dot >= 0 ? name.substring(dot + 1) : null;
    }

    /** The local file, or null while it is not on this device. */
    public String getPath() {
        String local = path != null ? path : getPathForSave();
        return local != null && new File(local).exists() ? local : null;
    }

    /** Where a download of the file is saved (null before the file reached the cloud). */
    public String getPathForSave() {
        return NimSession.attachmentFile(url, extension, false);
    }

    /** The downloaded thumbnail, or null while there is none. */
    public String getThumbPath() {
        String thumb = getThumbPathForSave();
        return thumb != null && new File(thumb).exists() ? thumb : null;
    }

    /** Where a download of the thumbnail is saved (null before the file reached the cloud). */
    public String getThumbPathForSave() {
        return NimSession.attachmentFile(url, extension, true);
    }

    public String getUrl() {
        return url;
    }

    /** Set when the file reaches the cloud. */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            save(json, send);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void save(JSONObject json, boolean send) throws JSONException {
        json.put("url", url).put("ext", extension);
        if (!send) {
            json.put("path", path);
        }
    }

    protected void load(JSONObject json) {
        url = json.optString("url", null);
        extension = json.optString("ext", null);
        path = json.optString("path", null);
    }
}

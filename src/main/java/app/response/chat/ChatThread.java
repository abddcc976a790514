/*
 * A Gson model of the register guide, built from a JSON string by parse.
 */
package app.response.chat;

import com.google.gson.Gson;
import java.util.List;
import app.remote.model.UserProfile;

/**
 * The register guide: title, text and the users it shows.
 */
public class ChatThread {
    public String title;
    public String content;
    public List<UserProfile> members;

    /**
     * Malformed text throws Gson's JsonSyntaxException, unlike StatusResponse.fromJson; null or
     * empty text gives null.
     */
    public static ChatThread parse(String json) {
        return new Gson().fromJson(json, ChatThread.class);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<UserProfile> getMembers() {
        return members;
    }
}

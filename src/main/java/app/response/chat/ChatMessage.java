package app.response.chat;

import java.io.Serializable;
import app.remote.model.UserProfile;

/**
 * The exit-retention prompt: a user waiting to chat (sender) and the line shown with them.
 */
public class ChatMessage implements Serializable {
    public UserProfile sender;
    public String text;

    public UserProfile getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }
}

package app.chat.attachment;

/** A push from the server with its action ("2": notify). */
public class ActionAttachment extends PushAttachment {
    public String getAction() {
        return action;
    }
}

package app.chat.event;

/** Hang up the call whose channel id is content. */
public class ContentEvent {
    public String content;

    public ContentEvent(String content) {
        this.content = content;
    }
}

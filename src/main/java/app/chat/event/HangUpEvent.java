package app.chat.event;

/** Hang up the call whose channel id is channelId. */
public class HangUpEvent {
    public String channelId;

    public HangUpEvent(String channelId) {
        this.channelId = channelId;
    }
}

package app.auth;

/**
 * Carries the total count of unread chat messages.
 */
public class UnreadCountEvent {

    public UnreadCountEvent(int count){

        this.count = count;
    }

    public int count;

}

package app.api.model.session;

/**
 * RTC token request for a call channel.
 */
public class SessionRefresh {
    public String channelName;

    public SessionRefresh(String channelName) {
        this.channelName = channelName;
    }
}

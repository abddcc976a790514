package app.api.model.session;

/**
 * May the user call this IM account? type is "videoChat" or "voiceChat".
 */
public class SessionTokenBody {
    public String account;
    public String type;

    public SessionTokenBody(String account, String type) {
        this.account = account;
        this.type = type;
    }
}

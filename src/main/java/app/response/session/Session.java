package app.response.session;

/**
 * Answer to a say-hi: its id (token), which the chat message carries along.
 */
public class Session {
    public String token;

    public String getToken() {
        return token;
    }
}

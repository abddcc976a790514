package app.api.model.request;

/**
 * Facebook sign-in: access token and Facebook user id.
 */
public class NoteRequest {
    public String token;
    public String userId;

    public NoteRequest(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}

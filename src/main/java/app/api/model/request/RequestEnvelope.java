package app.api.model.request;

/**
 * Binds Facebook: access token and Facebook user id.
 */
public class RequestEnvelope {
    public String token;
    public String userId;

    public RequestEnvelope(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}

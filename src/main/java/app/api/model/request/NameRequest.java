package app.api.model.request;

/**
 * Google sign-in: the Google id token.
 */
public class NameRequest {
    public String token;

    public NameRequest(String token) {
        this.token = token;
    }
}

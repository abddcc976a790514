package app.api.model.request;

/**
 * Binds Google: the Google id token.
 */
public class RequestLocaleBody {
    public String token;

    public RequestLocaleBody(String token) {
        this.token = token;
    }
}

package app.api.model.request;

/**
 * Unbinds a sign-in provider ("google" or "facebook").
 */
public class ProviderRequest {
    public String provider;

    public ProviderRequest(String provider) {
        this.provider = provider;
    }
}

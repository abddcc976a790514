package app.api.model.request;

/**
 * Password set or change.
 */
public class TokenRequest {
    public String oldPassword;
    public String password;

    /** Sets the first password. */
    public TokenRequest(String password) {
        this.password = password;
    }

    /** Changes the password. */
    public TokenRequest(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}

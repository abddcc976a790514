/*
 * The account and password sent together as one login request body.
 */
package app.api.model.request;

/**
 * Login with account and password.
 */
public class PairRequest {
    public String account;
    public String password;

    public PairRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }
}

package app.api.model.account;

/**
 * Send-gift request: the receiver's user id (secret) and the gift's id (expiresAt).
 */
public class AccountCredential {
    public String secret;
    public long expiresAt;
}

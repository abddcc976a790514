package app.api.model.account;

/**
 * Gift list request: the UI language (email) and the gift type (status).
 */
public class AccountRecord {
    public String email;
    public int status;
}

package app.auth;

/**
 * Carries a single account identifier in accountId.
 */
public class AccountRequest {

    public AccountRequest(String account){

        this.accountId = account;
    }

    public String accountId;

}

package app.api.model.account;

/**
 * Say-hi request: the greeted user's string id.
 */
public class AccountToken {
    public String userStringId;

    public AccountToken(String userStringId) {
        this.userStringId = userStringId;
    }
}

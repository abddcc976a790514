package app.api.model.session;

import java.util.List;

/**
 * Profiles of these IM accounts.
 */
public class SessionBatch {
    public List<String> accounts;

    public SessionBatch(List<String> accounts) {
        this.accounts = accounts;
    }
}

package app.api.model.profile;

/**
 * Nearby list request: how many users.
 */
public class ProfileRank {
    public int size;

    public ProfileRank(int size) {
        this.size = size;
    }
}

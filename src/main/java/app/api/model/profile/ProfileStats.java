package app.api.model.profile;

/**
 * Hot list page request; filter is a region code (empty for all regions).
 */
public class ProfileStats {
    public int page;
    public int size;
    public String filter;

    public ProfileStats(int page, int size, String filter) {
        this.page = page;
        this.size = size;
        this.filter = filter;
    }
}

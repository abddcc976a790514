package app.response.content;

import java.util.List;
import app.remote.model.UserProfile;

/**
 * Today's picks on the hot page: the users, and whether saying hi to all of them is still open today.
 */
public class Section {
    public boolean expanded;
    public List<UserProfile> items;

    public boolean isExpanded() {
        return expanded;
    }

    public List<UserProfile> getItems() {
        return items;
    }
}

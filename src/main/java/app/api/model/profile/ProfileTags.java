package app.api.model.profile;

import java.util.ArrayList;

/**
 * Say hi to all of today's users at once.
 */
public class ProfileTags {
    public ArrayList<String> userStringIds;

    public ProfileTags(ArrayList<String> userStringIds) {
        this.userStringIds = userStringIds;
    }
}

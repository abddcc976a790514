package app.remote.model;

import java.util.List;

/**
 * Gift records: what the user received and what they sent.
 */
public class Comparison {
    public Records received;
    public Records sent;

    public static class Records {
        public List<GroupItem> records;
    }
}

package app.remote.model;

import java.util.List;

/**
 * A page of system notifications.
 */
public class PageResult {
    public List<Record> records;
}

package app.remote.model;

/**
 * A system notification: time (ms) and HTML text.
 */
public class Record {
    public long timestamp;
    public String content;
}

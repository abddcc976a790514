package app.response.session;

/**
 * A gift: id, name, icon URL (path) and price in diamonds (type).
 */
public class FileRecord {
    public long id;
    public String name;
    public String path;
    public int type;
}

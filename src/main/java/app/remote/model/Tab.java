package app.remote.model;

/**
 * An uploaded avatar: its URL (type2), the card picture (title) and the thumbnail (icon).
 */
public class Tab {
    public String type2;
    public String title;
    public String icon;

    public String getType2() {
        return type2;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}

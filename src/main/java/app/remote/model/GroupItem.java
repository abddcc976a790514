package app.remote.model;

/**
 * One gift in the gift records: icon, name, how many (width) and its price in diamonds (height).
 */
public class GroupItem {
    public String icon;
    public String name;
    public int width;
    public int height;
}

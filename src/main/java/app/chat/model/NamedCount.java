/*
 * Mutable pair of a name and its count.
 */
package app.chat.model;

public class NamedCount {
    public String name;

    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}

package app.remote.model;

/**
 * A user's video: video URL (name) and cover URL (address).
 */
public class OrderDetail {
    public String name;
    public String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}

package app.response.order;

import app.remote.model.UserProfile;

/**
 * A show video: its id, its owner, the video URL (name) and the cover URL (address).
 */
public class OrderForm {
    public long id;
    public UserProfile owner;
    public String name;
    public String address;
}

package app.remote.model;

import java.io.Serializable;

/**
 * The server's answer to a login or registration: the account's profile (owner), the session token
 * (subtitle, also the IM token), the title kept for registration, and whether the account is
 * already registered (favorite).
 */
public class Product implements Serializable {
    private UserProfile owner;
    private String subtitle;
    private String title;
    private boolean favorite;

    public UserProfile getOwner() {
        return owner;
    }

    public void setOwner(UserProfile owner) {
        this.owner = owner;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}

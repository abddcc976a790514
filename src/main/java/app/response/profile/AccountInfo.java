package app.response.profile;

/**
 * A banner: its title (phone) and image URL (address).
 */
public class AccountInfo {
    public String phone;
    public String address;
}

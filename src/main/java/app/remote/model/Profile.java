package app.remote.model;

/**
 * Payment parameters of an order: the order id; verified means Paytm (location = merchant id, bio = transaction token, signature = amount, website = callback URL); otherwise nickname is the payment page URL and avatar its UPI deep link.
 */
public class Profile {
    public long id;
    public boolean verified;
    public String location;
    public String bio;
    public String signature;
    public String website;
    public String nickname;
    public String avatar;
}

package app.remote.model;

/**
 * A pay method: id, code (phone; "googlepay" is Play Billing), icon URL (type) and how its page opens (weight 2: the browser).
 */
public class MemberInfo {
    public long id;
    public String phone;
    public String type;
    public int weight;
}

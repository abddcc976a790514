package app.remote.model;

/**
 * A verified purchase: type 1 = diamonds (amount added, the balance then in bonusAmount, which the success dialog shows), otherwise VIP (amount months).
 */
public class SortSpec {
    public int type;
    public int amount;
    public int bonusAmount;
}

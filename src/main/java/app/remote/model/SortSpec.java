package app.remote.model;

/**
 * A verified purchase: type 1 = diamonds (amount plus bonusAmount), otherwise VIP (amount months).
 */
public class SortSpec {
    public int type;
    public int amount;
    public int bonusAmount;
}

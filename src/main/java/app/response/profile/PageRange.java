package app.response.profile;

/**
 * Answer to a charged call minute: the diamonds left.
 */
public class PageRange {
    public int balance;
}

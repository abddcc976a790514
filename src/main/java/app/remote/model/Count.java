package app.remote.model;

/**
 * Diamond balance.
 */
public class Count {
    public int count;
}

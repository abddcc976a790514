package app.remote.model;

/**
 * A created store order: its id and the store product to buy (name).
 */
public class Reference {
    public long id;
    public String name;
}

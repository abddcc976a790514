package app.remote.model;

/**
 * A sign-in provider and whether it is bound.
 */
public class Option {
    public String label;
    public boolean selected;
}

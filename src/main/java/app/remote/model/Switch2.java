package app.remote.model;

/**
 * Whether the user is asked to update their avatar.
 */
public class Switch2 {
    public boolean enabled;
}

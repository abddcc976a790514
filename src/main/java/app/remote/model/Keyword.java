package app.remote.model;

/**
 * Retention-dialog text of a store page.
 */
public class Keyword {
    public String text;
}

/*
 * The string id of the user whose profile is wanted.
 */
package app.api.model.request;

/**
 * Another user's profile.
 */
public class SearchRequest {
    public String userStringId;

    public SearchRequest(String userStringId) {
        this.userStringId = userStringId;
    }
}

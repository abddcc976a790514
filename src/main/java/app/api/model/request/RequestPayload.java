/*
 * The string id of the user being blocked.
 */
package app.api.model.request;

/**
 * Blocks a user.
 */
public class RequestPayload {
    public String userStringId;

    public RequestPayload(String userStringId) {
        this.userStringId = userStringId;
    }
}

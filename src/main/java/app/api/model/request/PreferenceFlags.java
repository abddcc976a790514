package app.api.model.request;

/**
 * Gift records request: which sides to list.
 */
public class PreferenceFlags {
    public boolean received;
    public boolean sent;

    public PreferenceFlags(boolean received, boolean sent) {
        this.received = received;
        this.sent = sent;
    }
}

package app.remote.model;

/**
 * Which sign-in buttons show: Facebook (done) and Google (deleted).
 */
public class StateFlags {
    public boolean done;
    public boolean deleted;

    public boolean isDone() {
        return done;
    }

    public boolean isDeleted() {
        return deleted;
    }
}

package app.auth;

/**
 * A user was blocked: userStringId names them. The one-argument constructor leaves rememberMe
 * false.
 */
public class BlockEvent {

    public boolean rememberMe = false;

    public String userStringId;

    public BlockEvent(String userStringId){

        this.userStringId = userStringId;
    }

    public BlockEvent(String userStringId, boolean rememberMe){

        this.userStringId = userStringId;

        this.rememberMe = rememberMe;
    }

}

package app.response.profile;

/**
 * Whether the user may answer a host's video call (VIP).
 */
public class Toggle {
    public boolean enabled;
}

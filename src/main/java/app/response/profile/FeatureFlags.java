package app.response.profile;

/**
 * Call permission: silent = the call may start; otherwise locked (a VIP short of diamonds, visible = nothing to buy) or not locked (VIP needed). label and timestamp name another IM account and uid to call instead, when set.
 */
public class FeatureFlags {
    public boolean silent;
    public boolean locked;
    public boolean visible;
    public String label;
    public long timestamp;
}

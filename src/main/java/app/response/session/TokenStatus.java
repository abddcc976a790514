package app.response.session;

/**
 * VIP status: active (and vip) while VIP time is left, until expireTime (ms).
 */
public class TokenStatus {
    public boolean active;
    public boolean vip;
    public long expireTime;
}

package backend;

/** The running backend replacement's paid state (diamond balances, VIP time), as tests read and set it. */
public final class ChatBackend {
    private ChatBackend() {
    }

    public static int diamonds(String phone) {
        Backend backend = BackendServer.backend();
        synchronized (backend) {
            return backend.byPhone(phone).diamonds;
        }
    }

    public static void setDiamonds(String phone, int diamonds) {
        Backend backend = BackendServer.backend();
        synchronized (backend) {
            backend.byPhone(phone).diamonds = diamonds;
        }
    }

    /** What the VIP tests start from, as a paid purchase leaves it: 30 days of VIP and 500 diamonds. */
    public static void setPaidVip(String phone) {
        Backend backend = BackendServer.backend();
        synchronized (backend) {
            Backend.Account account = backend.byPhone(phone);
            account.vipUntil = System.currentTimeMillis() + 30 * Backend.DAY;
            account.diamonds = 500;
        }
    }
}

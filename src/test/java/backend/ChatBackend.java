package backend;

/** The running backend replacement's diamond balances, as the call tests read and set them. */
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
}

package app.chat.dialog;

/** The answer to a confirmation dialog. */
public interface ConfirmCallback {
    void confirm();

    void cancel();
}

/*
 * Reports a request's outcome: success, a thrown exception, or an integer failure type.
 */
package app.net.callback;

public interface RequestCallback2 {

    void onSuccess();

    void onException(Throwable t);

    void onFailed(int errType);
}

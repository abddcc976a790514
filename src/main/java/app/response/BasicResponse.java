package app.response;

/**
 * The envelope of every server answer: code 0 means success, any other code is the server's error
 * with its message; data is the answer itself.
 */
public class BasicResponse<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

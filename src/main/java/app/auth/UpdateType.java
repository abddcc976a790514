/*
 * Profile update kinds with int codes 1 to 3. fromValue returns null for any other code, so
 * callers must check the result.
 */
package app.auth;

public enum UpdateType {
    UPDATE_INFO(1),
    UPDATE_AVATAR(2),
    UPDATE_nickname(3),

    ;

    public int value;

    private UpdateType(int value) {
        this.value = value;
    }

    public static UpdateType fromValue(int value) {
        for (UpdateType t : values()) {
            if (t.getValue() == value) return t;
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}

package app.api.model.request;

/**
 * Store goods request by kind.
 */
public class TypeCode {
    public int type;

    public TypeCode(int type) {
        this.type = type;
    }

    /** Diamond goods. */
    public static TypeCode ofOne() {
        return new TypeCode(1);
    }

    /** VIP goods. */
    public static TypeCode ofTwo() {
        return new TypeCode(2);
    }
}

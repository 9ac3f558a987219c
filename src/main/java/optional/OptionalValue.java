package optional;

/**
 * A value that may be absent: value is null in EMPTY.
 */
public final class OptionalValue {

    public static final OptionalValue EMPTY = new OptionalValue(null);

    public final Object value;

    private OptionalValue(Object value) {
        this.value = value;
    }

    public static OptionalValue of(Object value) {
        return new OptionalValue(value);
    }
}

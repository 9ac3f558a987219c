package be;

import androidx.core.util.Consumer;
import androidx.arch.core.util.Function;

/**
 * A value that may be absent: the stored edition, or any other optional value. Field value holds
 * the value, or null when absent.
 */
public final class EditionValue<T> {
    public static final EditionValue DEFAULT = new EditionValue<>(null);

    public final T value;

    private EditionValue(T value) {
        this.value = value;
    }

    public static <T> EditionValue<T> of(T value) {
        return value == null ? DEFAULT : new EditionValue<>(value);
    }

    /**
     * Maps a present value; an absent one stays absent.
     */
    public <R> EditionValue<R> map(Function<? super T, ? extends R> mapper) {
        return value == null ? DEFAULT : of(mapper.apply(value));
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}

package be;

import androidx.core.util.Consumer;
import androidx.arch.core.util.Function;

/**
 * A value that may be absent: the stored edition, or any other optional value. Field a holds the
 * value, or null when absent.
 */
public final class EditionValue<T> {
    public static final EditionValue DEFAULT = new EditionValue<>(null);

    public final T a;

    private EditionValue(T value) {
        this.a = value;
    }

    public static <T> EditionValue<T> of(T value) {
        return value == null ? DEFAULT : new EditionValue<>(value);
    }

    /**
     * Maps a present value; an absent one stays absent.
     */
    public <R> EditionValue<R> a(Function<? super T, ? extends R> mapper) {
        return a == null ? DEFAULT : of(mapper.apply(a));
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (a != null) {
            consumer.accept(a);
        }
    }
}

package androidx.core.util;

/** Takes a value. */
public interface Consumer<T> {
    void accept(T t);
}

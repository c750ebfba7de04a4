package androidx.lifecycle;

/** Something with a {@link Lifecycle}; the copied code also calls it {@code androidx.lifecycle.s_2}. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}

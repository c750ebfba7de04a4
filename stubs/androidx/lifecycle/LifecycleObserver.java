package androidx.lifecycle;

/** Marker for objects that observe a {@link Lifecycle}. */
public interface LifecycleObserver {
}

package androidx.lifecycle;

/** Base of view models; the copied code calls it {@code androidx.lifecycle.P_2}. */
public abstract class ViewModel {
    protected void onCleared() {
    }
}

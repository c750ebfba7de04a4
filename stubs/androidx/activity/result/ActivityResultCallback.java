package androidx.activity.result;

/** Receives a launcher's parsed result; the copied registry code calls the method {@link #e(Object)}. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);

    @SuppressWarnings("unchecked")
    default void e(Object result) {
        onActivityResult((O) result);
    }
}

package saving;

/**
 * Told whether a save succeeded.
 */
public interface SaveCallback {
    /**
     * saved is true only when the save succeeded; false covers any failure.
     */
    void onComplete(boolean saved);
}

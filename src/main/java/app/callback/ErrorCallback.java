package app.callback;

/**
 * Lets the file browser hand a picked file back to the screen that opened it; handler holds that
 * screen.
 */
public final class ErrorCallback {
    /**
     * Untyped; users cast it to the screen they expect.
     */
    public final Object handler;

    public ErrorCallback(Object handler) {
        this.handler = handler;
    }
}

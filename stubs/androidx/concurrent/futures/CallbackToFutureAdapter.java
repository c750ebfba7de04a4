package androidx.concurrent.futures;

/** Turns a callback into a future; only its {@link Completer} is used, by copied WorkManager code. */
public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /** Completes the future once: with a value, a failure, or cancellation. */
    public static final class Completer<T> {
        private boolean done;
        /**
         * Stored but never read; no future stands behind this completer.
         */
        private T value;
        private Throwable failure;

        public synchronized boolean complete(T value) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            return true;
        }

        public synchronized boolean fail(Throwable throwable) {
            if (done) {
                return false;
            }
            done = true;
            this.failure = throwable;
            return true;
        }

        public synchronized boolean setCancelled() {
            if (done) {
                return false;
            }
            done = true;
            return true;
        }
    }
}

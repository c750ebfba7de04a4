package requests;

import java.util.concurrent.Executor;

/**
 * A pending credential request of the library code that R8 merged into ResponseRunnable and
 * DispatchLambda: its callback and the executor the callback runs on.
 */
public interface PendingRequest {
    Callback callback();

    Executor executor();

    /**
     * Results and errors arrive as plain Object, so each receiver casts them to what it expects.
     */
    interface Callback {
        void onResult(Object result);

        void onError(Object error);
    }
}

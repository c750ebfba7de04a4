package S4;

import java.util.concurrent.Executor;

/** Executor that runs its tasks on the main thread. */
public enum i implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // A new Handler per task; post always queues, so the task runs later even when called on
        // the main thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(command);
    }
}

package executors;

/**
 * A library work queue reached from DispatchRunnable's kinds: takes a task to run later.
 */
public interface TaskQueue {
    /**
     * The task is held for later and need not run before this returns.
     */
    void enqueue(Runnable task);
}

package androidx.work.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Starts and tracks work. The app schedules none, so this appears only in copied WorkManager code
 * (app/tasks/TaskRunnable.kt), which uses {@link #lock}, {@link #listeners}, {@link #find},
 * {@link #remove} and {@link #schedule} (startWork).
 */
public class Processor {
    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final List<ExecutionListener> listeners = new ArrayList<>();
    private final HashMap<String, WorkerWrapper> running = new HashMap<>();

    public WorkerWrapper find(String workSpecId) {
        synchronized (lock) {
            return running.get(workSpecId);
        }
    }

    public WorkerWrapper remove(String workSpecId) {
        synchronized (lock) {
            return running.remove(workSpecId);
        }
    }

    /** Nothing runs here: the work is reported as not started. */
    public boolean schedule(StartStopToken token, Object runtimeExtras) {
        // WorkManager's startWork starts the work and answers true; this ignores both arguments.
        return false;
    }

    /** Hears when a piece of work ends; its future answers whether the work needs rescheduling. */
    public static class FutureListener {
        public final java.util.concurrent.Future<Boolean> future;

        public FutureListener(java.util.concurrent.Future<Boolean> future) {
            this.future = future;
        }
    }

    public void addExecutionListener(ExecutionListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }
}

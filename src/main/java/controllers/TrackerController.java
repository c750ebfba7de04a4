package controllers;

import executors.SerialExecutorProvider;
import executors.TaskExecutor;

/** Constraint controller over one tracker; the kind tells which constraint it checks. */
public final class TrackerController {
    /**
     * Typed as Object because the two constructors take different tracker types.
     */
    public final Object tracker;
    public final int kind;

    public TrackerController(TaskExecutor tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    public TrackerController(SerialExecutorProvider tracker) {
        this.tracker = tracker;
        // The executor-provider form always uses kind 1.
        this.kind = 1;
    }
}

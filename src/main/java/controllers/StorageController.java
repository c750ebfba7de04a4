package controllers;

import executors.TaskExecutor;

/** Constraint controller for a metered network. */
public final class StorageController {
    public final TaskExecutor tracker;

    public StorageController(TaskExecutor tracker) {
        this.tracker = tracker;
    }
}

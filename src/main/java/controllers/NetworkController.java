package controllers;

import executors.TaskExecutor;

/** Constraint controller for a not-roaming network. */
public final class NetworkController {
    public final TaskExecutor tracker;

    public NetworkController(TaskExecutor tracker) {
        this.tracker = tracker;
    }
}

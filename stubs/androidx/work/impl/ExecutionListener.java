package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

/** Told when a piece of work has run. */
public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}

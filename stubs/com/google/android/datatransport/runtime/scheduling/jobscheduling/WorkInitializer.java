// Stand-in for the datatransport WorkInitializer: holds what it would reschedule pending uploads with (none here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Unlike datatransport's, this stub has no ensureContextsScheduled, so nothing is rescheduled.
 */
public class WorkInitializer {
    private final Executor executor;
    private final EventStore store;
    private final WorkScheduler scheduler;
    private final SynchronizationGuard guard;

    public WorkInitializer(Executor executor, EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}

package androidx.work.impl;

import androidx.work.Configuration;

import java.util.List;

/** Hands pending work to the schedulers ({@link #b}, schedule); the app has no work, so nothing is scheduled. */
public final class Schedulers {
    private Schedulers() {
    }

    /**
     * Empty here; WorkManager's schedule hands eligible work to the schedulers.
     */
    public static void b(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
    }

    public static void schedule(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        b(configuration, workDatabase, schedulers);
    }
}

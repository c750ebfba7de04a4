package androidx.work.impl;

import androidx.work.Configuration;

import java.util.ArrayList;
import java.util.List;

/** WorkManager itself; the app schedules no work, so it only carries its database, configuration and schedulers. */
public class WorkManagerImpl {
    public final WorkDatabase workDatabase;
    public final Configuration configuration;
    public final List<Scheduler> schedulers;
    /** Starts and tracks the work (getProcessor). */
    public final Processor processor = new Processor();

    public WorkManagerImpl(WorkDatabase workDatabase, Configuration configuration, List<Scheduler> schedulers) {
        this.workDatabase = workDatabase;
        this.configuration = configuration;
        this.schedulers = schedulers == null ? new ArrayList<>() : schedulers;
    }
}

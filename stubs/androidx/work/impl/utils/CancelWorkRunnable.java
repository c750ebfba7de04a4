package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

/** Cancels work by id; there is no scheduled work here. */
public final class CancelWorkRunnable {
    private CancelWorkRunnable() {
    }

    public static void cancel(WorkManagerImpl workManager, String workSpecId) {
        for (androidx.work.impl.Scheduler scheduler : workManager.schedulers) {
            scheduler.a(workSpecId);
        }
    }
}

// Stand-in for the datatransport DefaultScheduler: its logger, backends by name and executor, which the copied
// scheduling code uses; no events are ever sent here.
package com.google.android.datatransport.runtime.scheduling;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger logger = Logger.getLogger(DefaultScheduler.class.getName());

    public final Map<String, Object> backends;
    public final Executor executor;

    public DefaultScheduler(Executor executor, Map<String, Object> backends) {
        this.executor = executor;
        this.backends = backends;
    }
}

// Stand-in for the Firebase CustomThreadFactory: makes named threads that run with a given priority and StrictMode policy
// (fields as the copied code reads them).
package com.google.firebase.concurrent;

import android.os.Process;
import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class CustomThreadFactory implements ThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    private final String namePrefix;
    private final AtomicLong count = new AtomicLong();

    public CustomThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(priority);
            if (threadPolicy != null) {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            runnable.run();
        });
        thread.setName(namePrefix + " Thread #" + count.getAndIncrement());
        return thread;
    }
}

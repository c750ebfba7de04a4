// Stand-in for the Firebase ExecutorsRegistrar: its shared background (a), blocking (c) and lite (b) executors.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Unlike Firebase's, these pools use default thread factories, so their threads get no Firebase
 * names, priorities or StrictMode policies.
 */
public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(
            () -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(
            () -> Executors.newScheduledThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors())));
    public static final Lazy<ScheduledExecutorService> c = new Lazy<>(
            () -> Executors.newScheduledThreadPool(4));

    private ExecutorsRegistrar() {
    }
}

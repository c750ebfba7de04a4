package androidx.work.impl;

/** A WorkManager scheduler; the copied code calls cancel under its obfuscated name {@link #a(String)}. */
public interface Scheduler {
    /**
     * Only cancel is declared; WorkManager's Scheduler also has schedule and
     * hasLimitedSchedulingSlots.
     */
    void a(String workSpecId);
}

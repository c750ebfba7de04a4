package androidx.work.impl;

/** A running piece of work; the copied code reads its id as {@code jobId}. */
public class WorkerWrapper {
    public final String jobId;

    public WorkerWrapper(String jobId) {
        this.jobId = jobId;
    }
}

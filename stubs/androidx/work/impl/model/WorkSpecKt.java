package androidx.work.impl.model;

/** Helpers of WorkSpec; {@link #fromRequest} is generationalId, for a spec of generation 0. */
public final class WorkSpecKt {
    private WorkSpecKt() {
    }

    public static WorkGenerationalId fromRequest(String workSpecId) {
        return new WorkGenerationalId(workSpecId, 0);
    }
}

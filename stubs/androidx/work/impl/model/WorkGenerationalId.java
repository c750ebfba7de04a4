package androidx.work.impl.model;

/** A work spec id and its generation; the copied code reads the id as {@code a} and as {@code name}. */
public final class WorkGenerationalId {
    public final String a;
    public final String name;
    public final int b;

    public WorkGenerationalId(String workSpecId, int generation) {
        this.a = workSpecId;
        this.name = workSpecId;
        this.b = generation;
    }
}

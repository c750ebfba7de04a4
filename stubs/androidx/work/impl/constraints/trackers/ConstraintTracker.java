package androidx.work.impl.constraints.trackers;

/** Tracks one constraint's state ({@link #currentState}). */
public class ConstraintTracker {
    public Object currentState;
}

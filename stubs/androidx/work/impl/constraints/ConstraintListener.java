package androidx.work.impl.constraints;

/** Told when a constraint's state changes. */
public interface ConstraintListener {
    void onConstraintChanged(Object newValue);
}

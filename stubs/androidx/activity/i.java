package androidx.activity;

/**
 * R8-renamed holder of a pending Runnable ({@code b}), reached only from a copied lambda-group branch
 * (app/tasks2/DispatchRunnable.kt) that the stand-ins never call.
 */
public class i {
    public Runnable b;
}

package androidx.fragment.app;

/**
 * R8-renamed animation info of the special-effects controller, reached only from a copied branch of
 * app/tasks/TaskRunnable.kt that the stand-ins never call.
 */
public class d_2 {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}

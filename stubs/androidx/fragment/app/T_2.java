package androidx.fragment.app;

/**
 * R8-renamed special-effects operation ({@code a} = final state, {@code c} = its fragment, whose
 * {@code T} is the view), reached only from a copied branch of app/tasks/TaskRunnable.kt.
 */
public class T_2 {
    public int a;
    public Fragment c;

    public T_2(int finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }
}

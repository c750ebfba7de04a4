package androidx.fragment.app;

/**
 * R8-renamed special-effects operation ({@code a} = final state, {@code c} = its fragment, whose
 * {@code T} is the view), reached only from a copied branch of app/tasks/TaskRunnable.kt.
 */
public class T_2 {
    public int a;
    public Fragment c;

    /** Applies a final state to the view: 1 removed, 2 visible, 3 gone, 4 invisible. */
    public static void applyState(android.view.View view, int finalState) {
        if (view == null) {
            return;
        }
        if (finalState == 1) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
        } else if (finalState == 2) {
            view.setVisibility(android.view.View.VISIBLE);
        } else if (finalState == 3) {
            view.setVisibility(android.view.View.GONE);
        } else if (finalState == 4) {
            view.setVisibility(android.view.View.INVISIBLE);
        }
    }

    public T_2(int finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }
}

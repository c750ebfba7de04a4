package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * R8-renamed special-effects controller ({@code a} is its container), reached only from a copied
 * animation-end branch of app/tasks/TaskRunnable.kt that the stand-ins never call.
 */
public class h {
    public ViewGroup a;

    public h(ViewGroup container) {
        this.a = container;
    }
}

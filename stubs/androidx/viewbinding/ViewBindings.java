package androidx.viewbinding;

import android.view.View;

/** Lookup used by the generated view bindings. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with the id under (or at) the root: findViewById. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Unlike AndroidX, this can return the root itself, not only a view below it.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}

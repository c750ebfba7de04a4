package codeeditor;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * On the UI thread, adds the built views to the layout in order (kind 0).
 */
public final class UiRunnable implements Runnable {
    public final LinearLayout layout;
    public final List views;
    public final int kind;

    public UiRunnable(LinearLayout layout, List views, int kind) {
        this.layout = layout;
        this.views = views;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The list order is the on-screen order. Each entry must be a View without a parent, or
        // addView throws.
        for (Object view : views) {
            layout.addView((View) view);
        }
    }
}

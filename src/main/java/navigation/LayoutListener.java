package navigation;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.calraren.htmleditor.HomeActivity;

/** Hides the home progress bar once the tab container has laid out, then removes itself. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeActivity activity;
    public final FrameLayout container;

    public LayoutListener(HomeActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so this runs only once. Later layouts would otherwise hide the bar again.
        this.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.progressBar.setVisibility(View.GONE);
    }
}

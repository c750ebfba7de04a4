package listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;

/**
 * Keeps the Run screen's console scrolled to its newest line whenever its layout changes.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RunHTMLCodeActivity activity;

    public LayoutChangeListener(RunHTMLCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs after every layout pass, so lines added to the console stay in view.
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}

/*
 * Applies the window insets chosen by type mask 519 as the view's padding on all four sides, so
 * the view's content stays clear of those inset areas.
 */
package app.ui.projects;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import android.view.View;

import com.calraren.htmleditor.features.code_projects.ProjectTypeActivity;

public final class InsetPaddingListener implements OnApplyWindowInsetsListener {

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        final int flags = ProjectTypeActivity.defaultFlag;
        final Insets windowInsets = insets.impl.getInsets(519);
        v.setPadding(windowInsets.left, windowInsets.top, windowInsets.right, windowInsets.bottom);
        // The insets are returned unchanged rather than consumed.
        return insets;
    }
}

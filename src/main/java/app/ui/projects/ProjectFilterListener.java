/*
 * Filter listener that holds the project list activity directly, so unlike ProjectFilterDelegate
 * it needs no cast. After filtering it refreshes the empty state.
 */
package app.ui.projects;

import android.widget.Filter;

import com.calraren.htmleditor.features.code_projects.ViewAllSelreVioActivity;

public final class ProjectFilterListener implements Filter.FilterListener {

    public final int kind;

    public final ViewAllSelreVioActivity activity;

    public ProjectFilterListener(final ViewAllSelreVioActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both kinds do the same thing, and the filtered count i is never read.
     */
    @Override
    public final void onFilterComplete(int i) {
        switch (kind) {
            case 0: {
                final int i_ = ViewAllSelreVioActivity.DEFAULT_INDEX;
                activity.updateEmptyState();
                break;
            }
            default: {
                final int i_ = ViewAllSelreVioActivity.DEFAULT_INDEX;
                activity.updateEmptyState();
                break;
            }
        }
    }
}

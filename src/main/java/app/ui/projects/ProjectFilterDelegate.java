/*
 * Filter listener that refreshes the empty state of the project list screen once an adapter filter
 * finishes. It reaches that screen through the adapter's context.
 */
package app.ui.projects;

import android.widget.Filter;

import app.projects.ProjectAdapter;

import com.calraren.htmleditor.features.code_projects.ViewAllSelreVioActivity;

public final class ProjectFilterDelegate implements Filter.FilterListener {

    public final int kind;

    public final ProjectAdapter owner;

    public ProjectFilterDelegate(final ProjectAdapter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The filtered count i is ignored, and both kinds run the same branch, so kind has no effect
     * on the result.
     */
    @Override
    public final void onFilterComplete(int i) {
        // Both kinds refresh the empty state. This requires the adapter's context to be a
        // ViewAllSelreVioActivity, or the cast throws.
        switch (kind) {
            case 0: {
                final int i_ = ViewAllSelreVioActivity.DEFAULT_INDEX;
                ((ViewAllSelreVioActivity) owner.context).updateEmptyState();
                break;
            }
            default: {
                final int i_ = ViewAllSelreVioActivity.DEFAULT_INDEX;
                ((ViewAllSelreVioActivity) owner.context).updateEmptyState();
                break;
            }
        }
    }
}

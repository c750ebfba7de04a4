/*
 * Filter over the adapter's full item list. performFiltering keeps the items whose title or
 * description contains the lowercased, trimmed query. publishResults then replaces the adapter's
 * filtered list with those items and redraws.
 */
package app.search;

import android.widget.Filter;

import app.projects.ProjectAdapter;
import app.projects.ProjectInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the project list by title and description; an empty query shows every project.
 */
public final class SearchFilter extends Filter {
    public final ProjectAdapter adapter;
    public final int kind;

    public SearchFilter(ProjectAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint is treated as an empty query, which keeps every item.
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<ProjectInfo> matches = new ArrayList<>();
        for (ProjectInfo item : adapter.items) {
            // String.valueOf turns a null title or description into the text "null", so the
            // comparison does not fail on it.
            if (query.isEmpty()
                    || String.valueOf(item.title).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(item.description).toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Clearing first means the filtered list holds only this result and not the previous one
        // as well.
        adapter.filteredItems.clear();
        adapter.filteredItems.addAll((ArrayList<ProjectInfo>) results.values);
        adapter.notifyDataSetChanged();
    }
}

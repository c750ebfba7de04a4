package faq;

import android.widget.SearchView;

/** Filters the help list as the search text is typed and when it is submitted. */
public final class QueryListener implements SearchView.OnQueryTextListener {
    public final HelpAdapter adapter;
    public final int kind;

    public QueryListener(HelpAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        // Returning false lets the SearchView run its default submit action.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Filtering runs on every change; false leaves the default handling in place.
        adapter.filter(newText);
        return false;
    }
}

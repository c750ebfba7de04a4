/*
 * Handles a search submission. The trimmed query is moved to the end of the stored history list,
 * the history view is refreshed, and the list screen is launched with the query and a fetch type
 * derived from the fragment's search type. Typing alone does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SearchView;

import app.core.AdRequestBuilder;
import app.home.SearchFragment;

import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity;

import java.util.ArrayList;

/** Search box of the search tab: a submitted query is kept in the history and opened in the list screen. */
public final class QueryTextHandler implements SearchView.OnQueryTextListener {
    public final SearchFragment fragment;
    public final int kind;

    public QueryTextHandler(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        SearchFragment fragment = this.fragment;
        String text = query.trim();
        // Input that is blank or only whitespace is consumed without saving or launching.
        if (text.isEmpty()) {
            return true;
        }
        ArrayList<String> history = fragment.historyStore.loadList(fragment.historyKey);
        // Removing before adding keeps each query in the list once and puts a repeated one last.
        // For example, [a, b] with a submitted gives [b, a].
        history.remove(text);
        history.add(text);
        fragment.historyStore.writeList(fragment.historyKey, history);
        fragment.refreshHistory();
        Intent intent = new Intent(fragment.M(), RecyclerViewActivity.class);
        intent.putExtra("fetch_data_type", AdRequestBuilder.fetchDataType(fragment.searchType));
        intent.putExtra("query", text);
        fragment.dbHelper.launch(intent, false);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView's default handling.
        return false;
    }
}

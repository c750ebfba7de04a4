package app.tasks2;

import android.view.View;
import android.widget.AdapterView;

import app.home.SearchFragment;

/** A tap on a search history entry submits that entry as the query again. */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final SearchFragment fragment;
    public final int kind;

    public ItemClickHandler(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf turns a null item into "null" rather than throwing. true submits the
        // query at once, as the search key would.
        this.fragment.searchView.setQuery(String.valueOf(parent.getItemAtPosition(position)), true);
    }
}
